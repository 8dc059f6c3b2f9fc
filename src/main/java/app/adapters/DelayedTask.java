/*
 * A Runnable that calls a on the stored cj3 target with the stored long and int. The constructor
 * takes the int first, but the call passes the long first.
 */
package app.adapters;

import yads.cj3;

public final class DelayedTask implements Runnable {
    public final cj3 target;
    public final long delayMillis;
    public final int retryCount;

    public DelayedTask(int i, long j, cj3 cj3Target) {
        this.target = cj3Target;
        this.delayMillis = j;
        this.retryCount = i;
    }

    @Override
    public final void run() {
        this.target.a(this.delayMillis, this.retryCount);
    }
}
