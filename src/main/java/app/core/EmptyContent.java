/*
 * Restart callback for TextStyles.Content: when invoked with a Composer, it calls
 * TextStyles.Content again with the stored content.
 */
package app.core;

import functions.Function2;
import helpers.ChangedBits;
import lambdas.Content;
import lang.ErrorReport;

import androidx.compose.runtime.Composer;

public final class EmptyContent implements Function2 {
    public final Content $content;

    /**
     * The integer argument is not kept; each call rebuilds the flags from the constant 7 instead.
     */
    public EmptyContent(Content content, int i) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = ChangedBits.updateChangedFlags(7);
        Content content = this.$content;
        TextStyles.Content(content, composer, updateChangedFlags);
        return ErrorReport.INSTANCE;
    }
}
