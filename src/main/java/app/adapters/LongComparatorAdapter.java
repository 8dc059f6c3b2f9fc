/*
 * Captures one value used in two roles. As s3_2.b_2 it compares the captured Long with another
 * through u3_2.c, and as mf1 it passes the captured ye_2 and each af_2 to kb0.b.
 */
package app.adapters;

import com.applovin.impl.s3_2;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class LongComparatorAdapter implements mf1, s3_2.b_2 {
    public final Object value;

    public LongComparatorAdapter(Object value) {
        this.value = value;
    }

    @Override
    public Object a(Object other) {
        return com.applovin.impl.u3_2.c((Long) value, (Long) other);
    }

    @Override
    public void invoke(Object response) {
        kb0.b((ye_2) value, (af_2) response);
    }
}
