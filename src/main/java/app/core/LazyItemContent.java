/*
 * Restart callback that repeats an ItemContent.Render call. It keeps the key, slot id, item
 * registry, content and changed flags, and on invocation renders them again with the given
 * Composer.
 */
package app.core;

import functions.Function2;
import helpers.ChangedBits;
import items.ItemContent;
import lambdas.Content;
import lang.ErrorReport;

import androidx.compose.runtime.Composer;

public final class LazyItemContent implements Function2 {
    public final Content $itemContent;
    public final int $$changed;
    public final Object $key;
    public final int $slotId;
    public final ItemRegistry $state;

    /**
     * The arguments come in the order key, slot id, registry, content, original flags, which
     * differs from the order the fields are declared in.
     */
    public LazyItemContent(Object obj, int i, ItemRegistry itemRegistry, Content content, int i2) {
        this.$key = obj;
        this.$slotId = i;
        this.$state = itemRegistry;
        this.$itemContent = content;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the stored flags before ChangedBits.updateChangedFlags, as
        // ContentUpdater also does.
        int updateChangedFlags = ChangedBits.updateChangedFlags(this.$$changed | 1);
        Content content = this.$itemContent;
        ItemContent.Render(this.$key, this.$slotId, this.$state, content, composer, updateChangedFlags);
        return ErrorReport.INSTANCE;
    }
}
