/*
 * Packs a target and one argument into a Runnable whose kind picks which cast-and-delegate branch
 * runs, so one class can be posted wherever a Runnable is expected.
 */
package app.adapters;

import U6.t_2;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.vungle.ads.internal.ui.h_2;

import yads.cq;

public final class BitmapCallbackRunnable implements Runnable {
    /**
     * Kinds 0 and 1 are explicit; every other value takes the WebView branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public BitmapCallbackRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                cq.a((cq)target, (Bitmap)this.arg);
                return;
            case 1:
                int n = T6.N_2.a;
                ((t_2)target).b.this$0.r.h((Exception)this.arg);
                return;
            default:
                h_2.g((h_2)target, (WebView)this.arg);
        }
    }
}
