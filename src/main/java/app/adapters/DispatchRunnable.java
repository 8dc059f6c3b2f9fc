/*
 * Runs one of four deferred calls chosen by kind, each casting target and arg to the types that
 * branch needs; a mismatch surfaces as ClassCastException when run executes, not at construction.
 */
package app.adapters;

import E6.p_2;

import android.util.Pair;
import android.webkit.WebView;

import com.applovin.impl.o8_2;
import com.vungle.ads.internal.ui.h_2;

import yads.cl;
import yads.pa0;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((cl) target).d((pa0)this.arg);
                return;
            case 1:
                ((b6.p0_2.a_2) target).this$0.h.z((Integer) ((Pair)this.arg).first, (p_2.b_2) ((Pair)this.arg).second);
                return;
            case 2:
                o8_2.d((WebView)target, (String)this.arg);
                return;
            default:
                h_2.k((h_2)target, (String)this.arg);
                return;
        }
    }
}
