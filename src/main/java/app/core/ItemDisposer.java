/*
 * Disposable that marks one PinnableItem as disposed, after which its pin reports an illegal state
 * and its release does nothing.
 */
package app.core;

import runtime.Disposable;

public final class ItemDisposer implements Disposable {
    public final PinnableItem pinned;

    public ItemDisposer(PinnableItem pinnable) {
        this.pinned = pinnable;
    }

    @Override
    public final void dispose() {
        this.pinned.disposed = true;
    }
}
