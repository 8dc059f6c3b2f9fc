/*
 * Defers one of three no-argument calls: 0 runs ut1.a on an l00, 1 runs e5_2.b on an e5_2, and any
 * other kind calls r() on a CarouselLayoutManager. The target is cast only when run executes, so a
 * mismatch with kind shows up then as a ClassCastException.
 */
package app.adapters;

import com.applovin.impl.e5_2;
import com.google.android.material.carousel.CarouselLayoutManager;

import yads.l00;
import yads.ut1;

// kind selects which call run() makes on the target.
public final class RunnableDispatcherA implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherA(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ut1.a((l00) this.target);
                return;
            case 1:
                e5_2.b((e5_2) this.target);
                return;
            default:
                ((CarouselLayoutManager) this.target).r();
                return;
        }
    }
}
