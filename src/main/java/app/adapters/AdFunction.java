/*
 * Adapts a function call: apply casts the stored owner and its argument and returns what the
 * static helper c computes from the pair.
 */
package app.adapters;

import com.applovin.impl.h5_2;

import yads.yj2;

public final class AdFunction implements yj2, t.a_2 {
    public final Object owner;

    public AdFunction(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.c((com.applovin.impl.sdk.ad.b_2) this.owner, (h5_2) obj);
    }
}
