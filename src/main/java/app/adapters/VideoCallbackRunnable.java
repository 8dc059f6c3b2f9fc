/*
 * Wraps one deferred callback chosen by kind: kind 0 hands a pk0 to an ok0, other kinds notify a
 * video playback listener about an ad via t2_2.w.
 */
package app.adapters;

import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import yads.ok0;
import yads.pk0;

public final class VideoCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public VideoCallbackRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ok0)target).a((pk0)this.arg);
                return;
            default:
                t2_2.w((AppLovinAdVideoPlaybackListener)target, (AppLovinAd)this.arg);
        }
    }
}
