/*
 * Builds a SaveableRegistry from a saved map, reusing the parent store and holder captured at
 * construction. TextStyles.Content pairs it with MapOrValueSelector case 0 as the registry's save
 * and restore mapper.
 */
package app.core;

import functions.Function1;
import saveable.PreferenceGetter;
import saveable.SaveableHolder;

import java.util.Map;

public final class ScopeFactory implements Function1 {
    public final PreferenceGetter $parentValueStore;
    public final SaveableHolder $wrapper;

    public ScopeFactory(PreferenceGetter parentValueStore, SaveableHolder holder) {
        this.$parentValueStore = parentValueStore;
        this.$wrapper = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Map; any other type throws ClassCastException.
        Map map = (Map) obj;
        return new SaveableRegistry(this.$parentValueStore, map, this.$wrapper);
    }
}
