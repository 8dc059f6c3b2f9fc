/*
 * Defers a view-related callback chosen by kind: kind 0 passes a View with its d02 target to
 * d02.a, other kinds pass an ad to the listener's static a.
 */
package app.adapters;

import android.view.View;

import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;

import yads.d02;

public final class ViewAdRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ViewAdRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                d02.a((d02)target, (View)this.arg);
                return;
            // Any kind other than 0 lands here, so target must then be an
            // AppLovinAdapterAdViewListener.
            default:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)target, (AppLovinAd)this.arg);
        }
    }
}
