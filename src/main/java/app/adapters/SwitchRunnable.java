/*
 * Runnable whose mode picks one of five actions on its payload. Four modes hand it to a static
 * call, and any other mode delivers a pending callback's result once.
 */
package app.adapters;

import callbacks.CallbackListener;
import callbacks.CallbackRegistry;

import com.applovin.impl.a2_2;
import com.applovin.impl.l4_2;
import com.applovin.impl.x1_2;

import yads.q62;
import yads.s62;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final Object payload;

    public SwitchRunnable(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                q62.a((s62) payload);
                return;
            case 1:
                a2_2.G((a2_2) payload);
                return;
            case 2:
                l4_2.m((l4_2) payload);
                return;
            case 3:
                x1_2.E((x1_2) payload);
                return;
            default:
                CallbackRegistry.PendingCallback holder = (CallbackRegistry.PendingCallback) payload;
                // The done flag limits delivery to once per holder, so running the same runnable
                // again neither calls the listener nor removes the holder a second time.
                if (!holder.done) {
                    CallbackListener listener = holder.listener;
                    // A null listener still leads to removal and marking done, so the pending
                    // entry is cleared even when nobody is notified.
                    if (listener != null) {
                        listener.onResult(holder.value);
                    }
                    holder.outer.pending.remove(holder);
                    holder.done = true;
                }
                return;
        }
    }
}
