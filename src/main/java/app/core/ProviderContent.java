/*
 * Composable body that TextStyles.Content passes to LocalProviders.provide. It invokes the user
 * content with the SaveableRegistry as its first argument, or skips when composer.s says so.
 */
package app.core;

import functions.Function2;
import lambdas.Content;
import lang.ErrorReport;

import androidx.compose.runtime.Composer;

public final class ProviderContent implements Function2 {
    public final Content $content;
    public final SaveableRegistry $finalValueStore;

    public ProviderContent(Content content, SaveableRegistry registry) {
        this.$content = content;
        this.$finalValueStore = registry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The second argument is false only when the low two bits equal 2; for example, 2 gives
        // false and 3 gives true.
        if (composer.s(intValue & 1, (intValue & 3) != 2)) {
            Integer valueOf = 0;
            this.$content.invoke(this.$finalValueStore, composer, valueOf);
        } else {
            composer.D();
        }
        return ErrorReport.INSTANCE;
    }
}
