/*
 * Disposable returned by EffectFactory case 0. It removes the key from the registry's
 * snapshotState, so saveAll no longer visits that key.
 */
package app.core;

import runtime.Disposable;

public final class RegistryDisposable implements Disposable {
    public final SaveableRegistry this$0;
    public final Object $key;

    public RegistryDisposable(SaveableRegistry registry, Object obj) {
        this.this$0 = registry;
        this.$key = obj;
    }

    @Override
    public final void dispose() {
        this.this$0.snapshotState.remove(this.$key);
    }
}
