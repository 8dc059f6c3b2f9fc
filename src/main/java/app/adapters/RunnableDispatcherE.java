/*
 * Defers a single call: kind 0 runs jm.c on a jm target, and any other kind passes the target as a
 * Context to h1_2.c.
 */
package app.adapters;

import android.content.Context;

import yads.jm;

public final class RunnableDispatcherE implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherE(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                jm.c((jm) this.target);
                return;
            default:
                com.applovin.impl.h1_2.c((Context) this.target);
                return;
        }
    }
}
