/*
 * Runnable that captures a target and an argument, with kind choosing among three static calls.
 * Kind 0 is v02.a with a v02 and an l4_2, 1 is h_2.e with an h_2 and an Activity, and any other
 * kind is t2_2.c with a native-ad load listener and an AppLovinError. All casts happen when run
 * executes.
 */
package app.adapters;

import android.app.Activity;

import com.applovin.impl.mediation.h_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t2_2;

import yads.v02;

public final class RunnableDispatcherF implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherF(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v02.a((v02) this.target, (yads.l4_2) this.arg);
                return;
            case 1:
                h_2.e((h_2) this.target, (Activity) this.arg);
                return;
            default:
                t2_2.c((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.arg);
                return;
        }
    }
}
