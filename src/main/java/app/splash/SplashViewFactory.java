/*
 * Supplies one of four values chosen by kind. These are the splash message view, a page resolved
 * from a c0_2 state and passed to state.i, a q_2 built from the helper's k value, or the source
 * itself.
 */
package app.splash;

import Cc.q_2;

import K.c0_2;
import K.e0_2;

import Q.n1_2;

import android.widget.TextView;

import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashViewFactory implements Wd.a_2 {
    public final int kind;
    public final Object source;

    public SplashViewFactory(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override // Wd.a_2
    public final Object invoke() {
        int page;
        switch (this.kind) {
            case 0:
                return (TextView) ((PHSplashActivity) this.source).findViewById(R.id.phsplash_message);
            case 1:
                c0_2 state = (c0_2) this.source;
                // When state.k.a() is false the page is simply state.j(). Otherwise a target page
                // from state.s wins unless it is -1.
                if (!state.k.a()) {
                    page = state.j();
                } else {
                    n1_2 targetPage = state.s;
                    // With no target, the offset state.k() is compared with the threshold
                    // min(q.P0(e0_2.a), n()/2) / n(). For example, with n() 100 and P0 60 the
                    // threshold is 50/100 = 0.5. Reaching the threshold picks e + 1 or e depending
                    // on F; otherwise the page is state.j().
                    page = targetPage.l() != -1 ? targetPage.l() : Math.abs(state.k()) >= Math.abs(Math.min(state.q.P0(e0_2.a), state.n() / 2.0f) / state.n()) ? state.F.getValue().booleanValue() ? state.e + 1 : state.e : state.j();
                }
                return state.i(page);
            case 2:
                com.telriro.premiumhelper.d_2 helper = (com.telriro.premiumhelper.d_2) this.source;
                return new q_2((Cc.d_2) helper.k.getValue());
            default:
                return this.source;
        }
    }
}
