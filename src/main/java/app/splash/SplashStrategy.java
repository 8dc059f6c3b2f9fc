/*
 * Base for splash strategies bound to one activity; subclasses implement start and finish, and
 * callback is set separately.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public abstract class SplashStrategy {
    public final PHSplashActivity activity;
    public PHSplashActivity.a callback;

    public SplashStrategy(PHSplashActivity activity) {
        this.activity = activity;
    }

    public abstract void finish();

    public abstract void start();
}
