/*
 * Wraps one owner for two interfaces. a(Drawable) passes the owner and the drawable to tu0.a,
 * while apply casts the owner to the ad class and forwards it with its argument to static M. The
 * owner must have the type that the path in use expects.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import com.applovin.impl.h5_2;

import yads.t31;
import yads.tu0;
import yads.xk3;

public final class DrawableCallback implements xk3, t31, t.a_2 {
    public final Object owner;

    public DrawableCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public void a(Drawable drawable) {
        tu0.a((tu0) this.owner, drawable);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.M((com.applovin.impl.sdk.ad.b_2) this.owner, (h5_2) obj);
    }
}
