/*
 * Holds three untyped objects whose meaning depends on which callback fires: a(Activity) treats
 * them as n_2, j2_2 and k_2 for a waterfall segments screen, while b(JSONObject) treats them as a
 * z82, a CountDownLatch and an ArrayList.
 */
package app.adapters;

import android.app.Activity;

import com.applovin.impl.n_2;
import com.applovin.impl.p_2;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import yads.tq1;
import yads.z82;

public final class WaterfallSegmentsListener implements tq1, com.applovin.impl.d_2.b_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public WaterfallSegmentsListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void a(Activity activity) {
        p_2.b((n_2) this.first, (com.applovin.impl.j2_2) this.second, (com.applovin.impl.sdk.k_2) this.third, (MaxDebuggerWaterfallSegmentsActivity) activity);
    }

    /**
     * Calling the callback that does not match the stored types throws ClassCastException.
     */
    public void b(JSONObject jSONObject) {
        z82.a((z82) this.first, (CountDownLatch) this.second, (ArrayList) this.third, jSONObject);
    }
}
