/*
 * Supplies a value chosen by kind. Kind 0 needs a PHSplashActivity source and finds the splash
 * image view, getting null if no view has that id. Any other kind reads a c0_2 state and picks
 * state.t.l() or state.j() depending on state.k.a().
 */
package app.splash;

import K.c0_2;

import android.widget.ImageView;

import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashImageProvider implements Wd.a_2 {
    public final int kind;
    public final Object source;

    public SplashImageProvider(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override // Wd.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ImageView) ((PHSplashActivity) this.source).findViewById(R.id.phsplash_imageview);
            default:
                c0_2 state = (c0_2) this.source;
                return state.k.a() ? state.t.l() : state.j();
        }
    }
}
