/*
 * Splash strategy that builds a u1.b_2 splash screen for the activity, calls a() on its a field
 * and keeps it in dialog.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public class SplashDialogStrategy extends SplashStrategyBase {
    public u1.b_2 dialog;

    public SplashDialogStrategy(PHSplashActivity activity) {
        super(activity);
    }

    @Override
    public void start() {
        u1.b_2 splashScreen = new u1.b_2(this.activity);
        splashScreen.a.a();
        this.dialog = splashScreen;
    }
}
