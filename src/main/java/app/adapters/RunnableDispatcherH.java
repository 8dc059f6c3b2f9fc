/*
 * Runnable over a single target with four branches: 0 calls a() on a pp2, 1 runs x92.a, 2 runs the
 * Vungle presenter e_2.a, and any other kind runs the AppMetrica e2_2.a. Each branch casts the
 * target to the type it expects.
 */
package app.adapters;

import yads.pp2;
import yads.x92;

public final class RunnableDispatcherH implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherH(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((pp2) this.target).a();
                return;
            case 1:
                x92.a((x92) this.target);
                return;
            case 2:
                com.vungle.ads.internal.presenter.e_2.a((com.vungle.ads.internal.presenter.e_2) this.target);
                return;
            default:
                io.appmetrica.analytics.impl.e2_2.a((io.appmetrica.analytics.impl.e2_2) this.target);
                return;
        }
    }
}
