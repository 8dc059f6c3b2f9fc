/*
 * Defers a no-argument call on a target picked by kind: 0 calls g() on an ek2, 1 runs
 * MaxAdViewImpl.o on an ad view, and any other kind calls notifyDataSetChanged on an s2_2.
 */
package app.adapters;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.s2_2;

import yads.ek2;

public final class RunnableDispatcherN implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherN(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ek2) this.target).g();
                return;
            case 1:
                MaxAdViewImpl.o((MaxAdViewImpl) this.target);
                return;
            default:
                ((s2_2) this.target).notifyDataSetChanged();
                return;
        }
    }
}
