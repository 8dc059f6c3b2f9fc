/*
 * Saveable registry for one subtree. It forwards canSave, restore, register and saveAll to a
 * MapRegistry built from the given map, whose canSave check goes to MediaItemLoader case 0 and so
 * to the parent store. provide renders content for a key through the SaveableHolder and runs an
 * effect that keeps the key in snapshotState while it is composed. Before saving, saveAll drops
 * holder states for tracked keys that no longer have a registry in the holder.
 */
package app.core;

import collection.MutableSlotSet;
import collection.SlotSet;
import collection.SlotSets;
import functions.ClickAction;
import functions.Function1;
import lambdas.Content;
import runtime.EffectRunner;
import runtime.ProvidableLocal;
import saveable.MapRegistry;
import saveable.PreferenceGetter;
import saveable.SaveableHolder;
import saveable.SaveableLocals;
import saveable.SaveableProvider;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

/** @noinspection unchecked */
public final class SaveableRegistry implements PreferenceGetter, SaveableProvider {
    public final MapRegistry wrapper;
    public final SaveableHolder holder;
    public final MutableSlotSet<Object> snapshotState;

    public SaveableRegistry(PreferenceGetter parentValueStore, Map map, SaveableHolder holder) {
        // MediaItemLoader case 0 answers canSave by asking the parent store, or returns true when
        // the parent is null.
        MapRegistry mapRegistry = new MapRegistry(map, new MediaItemLoader(parentValueStore, 0));
        ProvidableLocal local = SaveableLocals.REGISTRY;
        this.wrapper = mapRegistry;
        this.holder = holder;
        // Keys currently composed through provide; EffectFactory adds them and RegistryDisposable
        // removes them.
        this.snapshotState = SlotSets.create();
    }

    @Override
    public final boolean canSave(Object obj) {
        return this.wrapper.canSave(obj);
    }

    @Override
    public final Map<String, List<Object>> saveAll() {
        SlotSet slotSet = this.snapshotState;
        Object[] objArr = slotSet.elements;
        long[] jArr = slotSet.metadata;
        // Metadata packs eight slot bytes into each long, and the loop visits longs 0 through
        // length inclusive.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            // For each tracked key, drop its saved state unless the holder still has a registry for it.
            while (true) {
                long j = jArr[i];
                // Skips a group in which every byte has its top bit set and its lowest bit clear.
                if (((~(j << 7)) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // i2 is 8 for each group but the last, where it is 7, because (~(i - length))
                    // >>> 31 is 1 only when i equals length.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A byte below 128 (top bit clear) marks a slot that holds a key.
                        if ((255 & j) < 128) {
                            // The slot index is group * 8 + byte position; for example, group 2,
                            // byte 3 is slot 19.
                            Object obj = objArr[(i << 3) + i3];
                            SaveableHolder holder = this.holder;
                            if (holder.registries.get(obj) == null) {
                                holder.states.remove(obj);
                            }
                        }
                        // Shifts the next slot's byte into the low eight bits.
                        j >>= 8;
                    }
                    // Only the last, shorter group has i2 below 8, so it ends the scan.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return this.wrapper.saveAll();
    }

    @Override
    public final Object restore(String str) {
        return this.wrapper.restore(str);
    }

    @Override
    public final void provide(Object obj, Content content, Composer composer, int i) {
        androidx.compose.runtime.a_2 composerImpl = composer.g(-858296452);
        int i2;
        // The bit pairs 6, 48 and 384 carry the state of obj, content and this. When the caller
        // left a pair at 0, the composer is asked and 4, 32 or 256 is set if A returns true,
        // otherwise 2, 16 or 128.
        if ((i & 6) == 0) {
            i2 = (composerImpl.A(obj) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.A(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.A(this) ? 256 : 128;
        }
        // 147 is 1+2+16+128. The second argument is false only when those bits equal 146, that is,
        // the three lower answers with bit 1 clear.
        if (composerImpl.s(i2 & 1, (i2 & 147) != 146)) {
            // Mask 126 keeps the obj and content pairs and drops bit 1 and the pair for this.
            this.holder.provide(obj, content, composerImpl, i2 & 126);
            boolean changedInstance = composerImpl.A(this) | composerImpl.A(obj);
            Object rememberedValue = composerImpl.y();
            // A new EffectFactory is remembered when this or the key changed, or when nothing is
            // stored yet.
            if (changedInstance || rememberedValue == Composer.a_2.a) {
                rememberedValue = new EffectFactory(0, this, obj);
                composerImpl.t(rememberedValue);
            }
            // The effect is keyed on obj: it adds obj to snapshotState, and its disposable removes
            // obj again.
            EffectRunner.run(obj, (Function1) rememberedValue, composerImpl);
        } else {
            composerImpl.D();
        }
        androidx.compose.runtime.c_2 endRestartGroup = composerImpl.T();
        if (endRestartGroup != null) {
            // The restart callback gets the caller's flags i, not the computed i2.
            endRestartGroup.d = new ContentUpdater(this, obj, content, i);
        }
    }

    @Override
    public final PreferenceGetter.Registration register(String str, ClickAction<? extends Object> functions) {
        return this.wrapper.register(str, functions);
    }
}
