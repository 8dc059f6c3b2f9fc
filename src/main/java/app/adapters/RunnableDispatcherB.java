/*
 * Runnable that captures a target and an argument for later: kind 0 hands a dr2 and an Activity to
 * dr2.a, and any other kind hands an l and an AppLovinBidTokenCollectionListener to l.c. Both are
 * cast only when run executes.
 */
package app.adapters;

import android.app.Activity;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import yads.dr2;

public final class RunnableDispatcherB implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherB(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                dr2.a((dr2) this.target, (Activity) this.arg);
                return;
            default:
                l.c((l) this.target, (AppLovinBidTokenCollectionListener) this.arg);
                return;
        }
    }
}
