/*
 * Continuation for FullscreenAdProvider's suspending waitForFullscreenAd. When resumed, it stores
 * the result, flags the resumption and calls g again with 0L and itself.
 */
package app.fullscreen;

import zb.k_2;

@Nd.e_2(c = "com.telriro.ads.fullscreen.FullscreenAdProvider", f = "FullscreenAdProvider.kt", l = {31}, m = "waitForFullscreenAd$premium_helper_5_2_1_regularRelease")
public final class WaitForAdContinuation extends Nd.c_2 {
    public int stateFlags;
    public final FullscreenAdProvider<Object, k_2> this$0;

    public Object result;

    public WaitForAdContinuation(FullscreenAdProvider provider, Nd.c_2 callback) {
        super(callback);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells g that this is a resumption and not a new call.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.g(0L, this);
    }
}
