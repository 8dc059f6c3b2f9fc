/*
 * Defers one of three actions chosen by kind: a ts callback, loading a Uri into an ImageView, or
 * running a wrapped Runnable under thread settings taken from an f8.a_2 config.
 */
package app.adapters;

import android.net.Uri;
import android.os.StrictMode;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import yads.g9_2;
import yads.ts;

public final class ImageLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ImageLoadRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ts.a((ts)this.target, (g9_2)this.arg);
                return;
            case 1:
                ImageViewUtils.f((Uri)this.target, (ImageView)this.arg);
                return;
            default:
                f8.a_2 config = (f8.a_2)this.target;
                int i = config.c;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before arg runs, so the task executes under them; nothing here restores the
                // previous settings afterward.
                android.os.Process.setThreadPriority(i);
                StrictMode.ThreadPolicy threadPolicy = config.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable)this.arg).run();
        }
    }
}
