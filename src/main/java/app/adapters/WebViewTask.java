/*
 * A Runnable whose kind, fixed at construction, picks one action on the target. Kind 0 calls
 * qv2.b, 1 calls a_2.l, 2 destroys a WebView, and any other kind calls p3_2.d.
 */
package app.adapters;

import android.webkit.WebView;

import com.applovin.impl.p3_2;

import yads.qv2;

public final class WebViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public WebViewTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                qv2.b((qv2) obj);
                return;
            case 1:
                com.applovin.impl.adview.a_2.l((com.applovin.impl.adview.a_2) obj);
                return;
            // WebView.destroy must be called on the thread that owns the WebView, so this task has
            // to be posted there.
            case 2:
                ((WebView) obj).destroy();
                return;
            default:
                p3_2.d((p3_2) obj);
                return;
        }
    }
}
