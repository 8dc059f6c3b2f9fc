/*
 * Holds two helpers. applyAlpha turns a 0-to-1 alpha into the paint's 0-255 scale. Content sets up
 * state saving for a subtree: it remembers a SaveableHolder linked to the parent registry, then
 * remembers a SaveableRegistry that can be rebuilt from saved data, and provides that registry
 * through SaveableLocals.REGISTRY while ProviderContent renders the content. LazyListHost calls
 * Content, and EmptyContent calls it again as its restart callback.
 */
package app.core;

import data.SaveableUtils;
import functions.ClickAction;
import helpers.ValueMapperHolder;
import lambdas.ComposableLambdas;
import lambdas.Content;
import runtime.LocalProviders;
import runtime.ProvidableLocal;
import saveable.PreferenceGetter;
import saveable.SaveableHolder;
import saveable.SaveableLocals;
import saveable.ValueStoreCreator;

import android.text.TextPaint;

import androidx.compose.runtime.Composer;

public final class TextStyles {
    public static final void applyAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint's alpha unchanged.
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            // Clamped to [0, 1] and then scaled: 0.5 gives round(127.5) = 128, 1.7 gives 255, and
            // -0.2 gives 0.
            textPaint.setAlpha(Math.round((f > 1.0f ? 1.0f : f) * 255));
        }
    }

    public static final void Content(final Content content, Composer composer, int i) {
        androidx.compose.runtime.a_2 composerImpl = composer.g(-709502251);
        // The second argument is false only when the low two bits equal 2.
        if (composerImpl.s(i & 1, (i & 3) != 2)) {
            ProvidableLocal local = SaveableLocals.REGISTRY;
            PreferenceGetter parentValueStore = (PreferenceGetter) composerImpl.j(local);
            composerImpl.I(1967008021);
            Object[] inputs = new Object[0];
            ValueMapperHolder saver = SaveableHolder.SAVER;
            Object rememberedValue = composerImpl.y();
            Object empty = Composer.a_2.a;
            // The ValueStoreCreator is created once and then reused from the composer's remembered
            // slot.
            if (rememberedValue == empty) {
                rememberedValue = new ValueStoreCreator();
                composerImpl.t(rememberedValue);
            }
            // The holder comes from rememberSaveable with SaveableHolder.SAVER, using the
            // remembered creator as its factory.
            SaveableHolder holder = (SaveableHolder) SaveableUtils.rememberSaveable(inputs, saver, (ClickAction) rememberedValue, composerImpl, 384);
            // Reassigned on each run of this branch, so the holder follows a changed parent
            // registry.
            holder.parentRegistry = (PreferenceGetter) composerImpl.j(local);
            composerImpl.R(false);
            // The parent store is the key, so a different parent gives a new registry.
            Object[] keys = {parentValueStore};
            MapOrValueSelector selector = new MapOrValueSelector(0);
            ScopeFactory factory = new ScopeFactory(parentValueStore, holder);
            // MapOrValueSelector case 0 saves the registry as its saveAll map, and ScopeFactory
            // rebuilds a registry from that map.
            ValueMapperHolder registrySaver = new ValueMapperHolder(selector, factory);
            boolean changed = composerImpl.A(parentValueStore) | composerImpl.A(holder);
            Object rememberedValue2 = composerImpl.y();
            // A new RegistrySupplier is remembered when the parent store or the holder changes.
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new RegistrySupplier(parentValueStore, holder);
                composerImpl.t(rememberedValue2);
            }
            SaveableRegistry rememberSaveable = (SaveableRegistry) SaveableUtils.rememberSaveable(keys, registrySaver, (ClickAction) rememberedValue2, composerImpl, 0);
            // REGISTRY provides the new registry to descendants while ProviderContent passes it to
            // the content.
            LocalProviders.provide(local.provides(rememberSaveable), ComposableLambdas.rememberLambda(-412824043, new ProviderContent(content, rememberSaveable), composerImpl), composerImpl, 56);
        } else {
            composerImpl.D();
        }
        androidx.compose.runtime.c_2 endRestartGroup = composerImpl.T();
        if (endRestartGroup != null) {
            // The restart callback re-enters Content with the same content lambda.
            endRestartGroup.d = new EmptyContent(content, i);
        }
    }
}
