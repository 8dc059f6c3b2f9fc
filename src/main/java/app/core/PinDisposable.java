/*
 * Disposable that deactivates the registry's current entry and detaches it, so
 * PrefetchCollector.collect ignores later indices until a new entry is set.
 */
package app.core;

import runtime.Disposable;

public final class PinDisposable implements Disposable {
    public final LazyItemRegistry lazyList;

    public PinDisposable(LazyItemRegistry registry) {
        this.lazyList = registry;
    }

    @Override
    public final void dispose() {
        LazyItemRegistry registry = this.lazyList;
        ActiveEntry activeEntry = registry.activeEntry;
        // A null entry is allowed, and the field is cleared either way.
        if (activeEntry != null) {
            activeEntry.active = false;
        }
        registry.activeEntry = null;
    }
}
