/*
 * Wraps one of three deferred actions in a Runnable chosen by kind: a ts callback, a bitmap
 * applied to an ImageView, or forwarding arg to a dispatcher's handler.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import r2.n_2;

import yads.g9_2;
import yads.ts;

public final class BitmapRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public BitmapRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ts.b((ts)this.target, (g9_2)this.arg);
                return;
            case 1:
                ImageViewUtils.b((ImageView)this.target, (Bitmap)this.arg);
                return;
            default:
                n_2 dispatcher = ((r2.y_2.b_2)this.target).this$0.H0;
                Handler handler = dispatcher.a;
                // The dispatcher's handler may be absent; then the event is dropped instead of
                // posted, and no exception is raised.
                if (handler != null) {
                    handler.post(new com.applovin.impl.mediation.ads.d_2(1, dispatcher, (r2.o_2.a_2)this.arg));
                }
        }
    }
}
