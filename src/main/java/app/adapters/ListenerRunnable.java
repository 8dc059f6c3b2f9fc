/*
 * Runnable carrying two objects and a mode that selects one of four static calls. Mode 0 passes a
 * Throwable to at1.a, mode 1 passes an SDK initialization listener to k_2.a, and mode 2 passes a
 * display listener and ad to t2_2.H. Any other mode passes a y_2 and a LazyKodeinProperty to
 * o_2.a.
 */
package app.adapters;

import di.LazyKodeinProperty;

import com.applovin.impl.sdk.k_2;
import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.vungle.ads.internal.o_2;
import com.vungle.ads.y_2;

import yads.at1;

public final class ListenerRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public ListenerRunnable(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                at1.a((at1) first, (Throwable) second);
                return;
            case 1:
                k_2.a((k_2) first, (AppLovinSdk.SdkInitializationListener) second);
                return;
            case 2:
                t2_2.H((AppLovinAdDisplayListener) first, (AppLovinAd) second);
                return;
            default:
                o_2.a((y_2) first, (LazyKodeinProperty) second);
        }
    }
}
