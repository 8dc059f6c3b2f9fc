/*
 * Continuation for PHSplashActivity's suspending waitForInitComplete. When resumed, it saves the
 * result, sets the sign bit of stateFlags, and calls PHSplashActivity.v again with the activity
 * and itself.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

@Nd.e_2(c = "com.telriro.premiumhelper.ui.splash.PHSplashActivity", f = "PHSplashActivity.kt", l = {98, 101, 110}, m = "waitForInitComplete")
public final class WaitForInitContinuation extends Nd.c_2 {
    public final PHSplashActivity activity;
    public com.telriro.premiumhelper.util.b_2 L$0;
    public long left;
    public Object result;
    public int stateFlags;

    public WaitForInitContinuation(PHSplashActivity activity, Nd.c_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells v that this is a resumption, so it continues from its saved point
        // instead of starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        return PHSplashActivity.v(this.activity, this);
    }
}
