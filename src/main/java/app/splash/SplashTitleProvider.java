/*
 * Finds the splash message TextView in the activity when invoked; findViewById returns null if the
 * layout has no such view.
 */
package app.splash;

import android.widget.TextView;

import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashTitleProvider implements Wd.a_2 {
    public final PHSplashActivity activity;

    public SplashTitleProvider(PHSplashActivity activity) {
        this.activity = activity;
    }

    @Override // Wd.a_2
    public final Object invoke() {
        de.k_2<Object>[] properties = PHSplashActivity.h;
        return (TextView) this.activity.findViewById(R.id.phsplash_message);
    }
}
