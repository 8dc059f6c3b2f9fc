/*
 * Holds two objects for two callbacks. A string result goes to wv1.a with the first as wv1 and the
 * second as a String. An af_2 response goes to kb0.c with the first as ye_2 and the second as pa0.
 */
package app.adapters;

import yads.af_2;
import yads.cw1;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.wv1;
import yads.ye_2;

public final class StringCallbackAdapter implements mf1, cw1 {
    public final Object first;
    public final Object second;

    public StringCallbackAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final void a(String result) {
        wv1.a((wv1) first, (String) second, result);
    }

    @Override
    public void invoke(Object value) {
        pa0 request = (pa0) second;
        af_2 response = (af_2) value;
        kb0.c((ye_2) first, request, response);
    }
}
