/*
 * Runnable that takes a CopyOnWriteArraySet of listener holders and an event. Kind 0 passes the
 * set, code and an mf1 to pf1.a. Any other kind marks each live holder with the code and calls the
 * ListenerEvent with the holder's key. The builder contents and needsSync flags it sets are what
 * HandlerDispatcherA later turns into snapshots.
 */
package app.adapters;

import java.util.concurrent.CopyOnWriteArraySet;

import util.ListenerSet;

import yads.mf1;
import yads.pf1;

public final class SetNotifierRunnable implements Runnable {
    public final Object arg;
    public final int code;
    public final int kind;
    public final CopyOnWriteArraySet target;

    public SetNotifierRunnable(CopyOnWriteArraySet set, int code, Object arg, int kind) {
        this.kind = kind;
        this.target = set;
        this.code = code;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                pf1.a(this.target, this.code, (mf1) this.arg);
                return;
            default:
                // Record the event flag (-1 means none) and deliver the event to every live listener.
                for (ListenerSet.ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerSet.ListenerHolder>) this.target) {
                    // The loop walks a snapshot of the CopyOnWriteArraySet, so holders added or
                    // removed during delivery do not affect this pass and no
                    // ConcurrentModificationException is thrown.
                    if (!listenerHolder.released) {
                        int code = this.code;
                        if (code != -1) {
                            listenerHolder.builder.add(code);
                        }
                        // needsSync is set even when code is -1, so the holder is still flushed
                        // with whatever its builder already holds.
                        listenerHolder.needsSync = true;
                        ((ListenerSet.ListenerEvent) this.arg).invoke(listenerHolder.key);
                    }
                }
                return;
        }
    }
}
