/*
 * Chooses a splash strategy for the device. Xiaomi devices get the dialog strategy on any version.
 * Otherwise API 33 and above get Api33SplashStrategy, API 31 or 32 get the dialog strategy, and
 * older versions get SplashStrategyBase.
 */
package app.splash;

import android.os.Build;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashStrategyFactory implements Wd.a_2 {
    public final int kind;
    public final Object source;

    public SplashStrategyFactory(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override // Wd.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = this.source;
                de.k_2<Object>[] properties = PHSplashActivity.h;
                int sdk = Build.VERSION.SDK_INT;
                int isApi31Or32 = (sdk == 31 ? 1 : 0) | (sdk == 32 ? 1 : 0);
                boolean isXiaomi = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
                PHSplashActivity activity = (PHSplashActivity) obj;
                // The manufacturer test comes first, so a Xiaomi device on API 34 still gets
                // SplashDialogStrategy.
                return isXiaomi ? new SplashDialogStrategy(activity) : sdk >= 33 ? new Api33SplashStrategy(activity) : isApi31Or32 != 0 ? new SplashDialogStrategy(activity) : new SplashStrategyBase(activity);
            default:
                // Other kinds return the source itself, cast to V0.k_2.
                return (V0.k_2) this.source;
        }
    }
}
