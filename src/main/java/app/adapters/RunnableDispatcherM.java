/*
 * Runnable with two branches: kind 0 forwards a vk2 and a j5_2 to vk2.a. Any other kind delivers a
 * Result into a ResultHolder once and hands it to the observer that was waiting. The holder's
 * provider starts as NOT_PROVIDED, and the swap of provider and pendingObserver happens under the
 * holder's monitor.
 */
package app.adapters;

import callbacks.Deferred;
import callbacks.Result;

import providers.ResultHolder;

import yads.j5_2;
import yads.vk2;

public final class RunnableDispatcherM implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherM(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                vk2.a((vk2) this.target, (j5_2) this.arg);
                return;
            default:
                ResultHolder holder = (ResultHolder) this.target;
                Result result = (Result) this.arg;
                // A second delivery to the same holder throws IllegalStateException before the
                // holder is changed.
                if (holder.provider != ResultHolder.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // Swap in the result and take the waiting observer under the holder's lock.
                Deferred.Observer observer;
                synchronized (holder) {
                    observer = holder.pendingObserver;
                    holder.pendingObserver = null;
                    holder.provider = result;
                }
                // The observer is called after the synchronized block ends, so its callback runs
                // without holding the holder's monitor.
                observer.onResult(result);
                return;
        }
    }
}
