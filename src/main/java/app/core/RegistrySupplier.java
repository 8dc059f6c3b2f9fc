/*
 * Creates a new SaveableRegistry with an empty map from the parent store and holder it keeps.
 * TextStyles.Content passes it to rememberSaveable as the initial factory, while ScopeFactory
 * builds registries from saved maps.
 */
package app.core;

import functions.ClickAction;
import maps.EmptyMap;
import saveable.PreferenceGetter;
import saveable.SaveableHolder;

public final class RegistrySupplier implements ClickAction {
    public final PreferenceGetter $parentValueStore;
    public final SaveableHolder $wrapper;

    public RegistrySupplier(PreferenceGetter parentValueStore, SaveableHolder holder) {
        this.$parentValueStore = parentValueStore;
        this.$wrapper = holder;
    }

    @Override
    public final Object invoke() {
        return new SaveableRegistry(this.$parentValueStore, EmptyMap.EMPTY, this.$wrapper);
    }
}
