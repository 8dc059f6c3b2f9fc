/*
 * Replays one call to SaveableRegistry.provide. It keeps the registry, key, content and changed
 * flags from the original call. When invoked with a Composer, it calls provide again with the same
 * arguments and ignores the integer argument. SaveableRegistry.provide installs it as the restart
 * callback of its group.
 */
package app.core;

import functions.Function2;
import helpers.ChangedBits;
import lambdas.Content;
import lang.ErrorReport;

import androidx.compose.runtime.Composer;

public final class ContentUpdater implements Function2 {
    public final Content $content;
    public final SaveableRegistry this$0;
    public final Object $key;
    public final int $$changed;

    public ContentUpdater(SaveableRegistry registry, Object obj, Content content, int i) {
        this.this$0 = registry;
        this.$key = obj;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the stored flags before they pass through
        // ChangedBits.updateChangedFlags.
        int updateChangedFlags = ChangedBits.updateChangedFlags(this.$$changed | 1);
        this.this$0.provide(this.$key, this.$content, composer, updateChangedFlags);
        return ErrorReport.INSTANCE;
    }
}
