/*
 * Continuation for FullscreenAdProvider's suspending loadFullscreenAd. When resumed, it stores the
 * result, sets the sign bit of stateFlags, and calls provider.c again with null arguments and
 * itself.
 */
package app.fullscreen;

import zb.k_2;

@Nd.e_2(c = "com.telriro.ads.fullscreen.FullscreenAdProvider", f = "FullscreenAdProvider.kt", l = {64}, m = "loadFullscreenAd")
public final class LoadAdContinuation extends Nd.c_2 {
    public FullscreenAdProvider caller;

    public Object result;
    public final FullscreenAdProvider<Object, k_2> provider;
    public int stateFlags;

    public LoadAdContinuation(FullscreenAdProvider provider, Nd.c_2 callback) {
        super(callback);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so c continues from its saved state instead of starting
        // fresh.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.provider.c(null, null, null, this);
    }
}
