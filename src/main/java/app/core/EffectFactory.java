/*
 * Builds a value from one argument, with the behaviour selected by the id. Id 0 is the effect that
 * SaveableRegistry.provide remembers: it adds the key to the registry's snapshotState set and
 * returns a RegistryDisposable that removes the key again. Any other id inserts the stored
 * WAMediaItem through the DAO's insert adapter on the connection passed in.
 */
package app.core;

import collection.MutableSlotSet;
import app.data.repository.MediaItemDaoImpl;
import data.SQLiteConnection;
import functions.Function1;
import app.model.WAMediaItem;
import runtime.ValueScope;

/** @noinspection unchecked*/
public final class EffectFactory implements Function1 {
    public final int $$id;
    public final Object $receiver;
    public final Object $value;

    public EffectFactory(int i, Object obj, Object obj2) {
        this.$$id = i;
        this.$receiver = obj;
        this.$value = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$id) {
            case 0:
                ValueScope valueScope = (ValueScope) obj;
                SaveableRegistry registry = (SaveableRegistry) this.$receiver;
                MutableSlotSet<Object> keys = registry.snapshotState;
                Object obj2 = this.$value;
                // The key stays in the set until the returned disposable runs, and saveAll walks
                // this set.
                keys.add(obj2);
                return new RegistryDisposable(registry, obj2);
            default:
                MediaItemDaoImpl mediaItemDaoImpl = (MediaItemDaoImpl) this.$receiver;
                return mediaItemDaoImpl.insertAdapter.insert((SQLiteConnection) obj, (WAMediaItem) this.$value);
        }
    }
}
