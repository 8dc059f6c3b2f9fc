/*
 * Dispatches one callback per instance by kind. Kind 0 passes the target, as a List, and the
 * argument to wn0.a. Kind 1 calls M on the argument with the target. Any other kind reports the
 * target to onVideoSizeChanged.
 */
package app.adapters;

import j2.j_2;

import java.util.List;

import yads.me2;
import yads.mf1;
import yads.wn0;

public final class IndexedInvoker2 implements mf1, T6.r_2.a_2, j_2.a_2 {
    public final int kind;
    public final Object target;

    public IndexedInvoker2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // A kind and target type that do not match fail only when invoke runs.
        switch (this.kind) {
            case 0:
                wn0.a((List) this.target, (me2) obj);
                return;
            case 1:
                ((b6.v0_2.c_2) obj).M((u6.a_2) this.target);
                return;
            default:
                ((g2.y_2) obj).onVideoSizeChanged((g2.K_2) this.target);
                return;
        }
    }
}
