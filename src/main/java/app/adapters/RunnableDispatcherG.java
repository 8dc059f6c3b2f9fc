/*
 * Defers a no-argument static call on its target: kind 0 uses jm.d, 1 uses k_2.i, and any other
 * kind uses the Vungle load c_2.a. Each branch casts the target to its own class.
 */
package app.adapters;

import yads.jm;

public final class RunnableDispatcherG implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherG(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                jm.d((jm) this.target);
                return;
            case 1:
                com.applovin.impl.sdk.k_2.i((com.applovin.impl.sdk.k_2) this.target);
                return;
            default:
                com.vungle.ads.internal.load.c_2.a((com.vungle.ads.internal.load.c_2) this.target);
                return;
        }
    }
}
