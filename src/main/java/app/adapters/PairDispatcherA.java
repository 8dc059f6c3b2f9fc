/*
 * Holds a target and an argument fixed at construction and forwards them along with each call's
 * own parameter: a sends a dk0, a String and the im3 to dk0.a, and invoke sends a ye_2, a List and
 * the af_2 to kb0.a.
 */
package app.adapters;

import java.util.List;

import yads.af_2;
import yads.dk0;
import yads.im3;
import yads.kb0;
import yads.mf1;
import yads.tp2;
import yads.ye_2;

public final class PairDispatcherA implements tp2, mf1 {
    public final Object target;
    public final Object arg;

    public PairDispatcherA(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void a(im3 im3) {
        dk0.a((dk0) this.target, (String) this.arg, im3);
    }

    @Override
    public void invoke(Object obj) {
        kb0.a((ye_2) this.target, (List) this.arg, (af_2) obj);
    }
}
