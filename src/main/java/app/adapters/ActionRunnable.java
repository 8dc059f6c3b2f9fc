/*
 * Runnable holding one payload and a mode that chooses the call made on it when run: mode 0 calls
 * f on an ek2, and every other mode passes the payload to AppLovinNativeAdImpl.g.
 */
package app.adapters;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.ek2;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object payload;

    public ActionRunnable(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ek2) payload).f();
                return;
            default:
                AppLovinNativeAdImpl.g((AppLovinNativeAdImpl) payload);
        }
    }
}
