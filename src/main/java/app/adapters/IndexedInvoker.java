/*
 * Dispatches one callback per instance, chosen by the kind fixed at construction. Kind 0 hands the
 * target and the argument to wn0.a. Kind 1 gives the argument a value read from the target's
 * enclosing object. Any other kind delivers the target, as a List, to onCues.
 */
package app.adapters;

import j2.j_2;

import java.util.List;

import yads.me2;
import yads.mf1;
import yads.q20;
import yads.wn0;

public final class IndexedInvoker implements mf1, T6.r_2.a_2, j_2.a_2 {
    public final int kind;
    public final Object target;

    public IndexedInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // A target whose type does not match the kind fails with ClassCastException only when
        // invoke runs.
        switch (this.kind) {
            case 0:
                wn0.a((q20) this.target, (me2) obj);
                return;
            case 1:
                ((b6.v0_2.c_2) obj).y(((app.ui.picker.I_2.b_2) this.target).this$0.N);
                return;
            default:
                ((g2.y_2) obj).onCues((List) this.target);
                return;
        }
    }
}
