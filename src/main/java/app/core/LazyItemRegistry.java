/*
 * Tracks the list's current active entry and gathers prefetch requests for it. PrefetchCollector
 * turns each index it receives into a PrefetchRequest bound to the active entry and the shared
 * EntryStore. PinDisposable clears activeEntry, and after that collect adds nothing.
 */
package app.core;

import scheduling.ScopeProvider;

import java.util.ArrayList;

/**
 * @noinspection unchecked
 */
public final class LazyItemRegistry {
    public ActiveEntry activeEntry;
    public final EntryStore entries = new EntryStore();
    public int pendingIndex = -1;
    public ScopeProvider scopeProvider;
    public int counter;

    public final class PrefetchCollector implements Collector {
        public final ArrayList collected;

        public PrefetchCollector() {
            this.collected = new ArrayList();
        }

        @Override
        public final void collect(int i) {
            ActiveEntry activeEntry = LazyItemRegistry.this.activeEntry;
            // With no active entry, the index is dropped without a request.
            if (activeEntry == null) {
                return;
            }
            ArrayList arrayList = this.collected;
            ValueMappers c = activeEntry.mapper;
            // Only a mapper that is a ValueMapper is passed on; any other value becomes null.
            ValueMapper mapper = c instanceof ValueMapper ? (ValueMapper) c : null;
            arrayList.add(activeEntry.new PrefetchRequest(i, LazyItemRegistry.this.entries, mapper));
        }
    }

    public interface Listener {
        void cancel();

        void onComplete();
    }
}
