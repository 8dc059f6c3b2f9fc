/*
 * Holds an id, a flag and a ye_2 listener, and forwards them with each af_2 response to kb0.b.
 */
package app.adapters;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class IntBooleanInvoker implements mf1 {
    public final boolean flag;
    public final int id;
    public final ye_2 listener;

    public IntBooleanInvoker(int id, ye_2 listener, boolean flag) {
        this.listener = listener;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public final void invoke(Object value) {
        int i = id;
        af_2 response = (af_2) value;
        // kb0.b takes these as listener, flag, id, response, an order that differs from the
        // constructor's.
        kb0.b(listener, flag, i, response);
    }
}
