/*
 * Kind 0 sends event 25 to the listeners of the player behind a VideoEventDispatcher, wrapping the
 * ModifierFactory in an IndexedInvoker2 built with argument 2. Any other kind registers a
 * BackInvokerSource with a BackDispatcher.
 */
package app.work;

import activity.BackDispatcher;
import activity.BackInvokerSource;

import app.adapters.IndexedInvoker2;

import media.ModifierFactory;

import platform.Platform;

import player.PlayerImpl;

/**
 * Runs one of two captured actions, selected by {@code kind}.
 */
public final class ObserverTask implements Runnable {
    public final int  kind;
    public final Object first;
    public final Object second;

    public ObserverTask(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override public void run() {
        switch (kind) {
        case 0: {
            VideoEventDispatcher o = (VideoEventDispatcher) first;
            // A null first object fails here with NullPointerException.
            o.getClass();
            int mode = Platform.SDK_INT;
            PlayerImpl worker = o.listener.this$0;
            worker.getClass();
            worker.listeners.sendEvent(25, new IndexedInvoker2((ModifierFactory) second, 2));
        } break;
        // Here first must be a BackDispatcher and second a BackInvokerSource, or the casts throw.
        default: {
            ((BackDispatcher) first).addObserverForBackInvoker((BackInvokerSource) second);
        } break;
        }
    }
}
