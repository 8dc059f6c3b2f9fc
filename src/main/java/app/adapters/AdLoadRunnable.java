/*
 * Captures every argument of a single static vq1.a call so the call can be queued and made later
 * with the same values. The constructor stores references only, so the params HashMap stays shared
 * with the caller, and changes made to it before run executes are seen by vq1.a.
 */
package app.adapters;

import android.content.Context;

import java.util.HashMap;

import yads.ep;
import yads.fo1;
import yads.qq1;
import yads.tq1;
import yads.vq1;

public final class AdLoadRunnable implements Runnable {
    public final com.monetization.ads.mediation.base.a_2 base;
    public final Context context;
    public final vq1 cache;
    public final HashMap params;
    public final qq1 request;
    public final fo1 helper;
    public final tq1 store;
    public final ep provider;
    public final long timeout;

    public AdLoadRunnable(com.monetization.ads.mediation.base.a_2 base, Context context, HashMap params, qq1 request, vq1 cache, fo1 helper, tq1 store, ep provider, long timeout) {
        this.base = base;
        this.context = context;
        this.params = params;
        this.request = request;
        this.cache = cache;
        this.helper = helper;
        this.store = store;
        this.provider = provider;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        // Arguments go to vq1.a in the same order as the constructor's parameters.
        vq1.a(this.base, this.context, this.params, this.request, this.cache, this.helper, this.store, this.provider, this.timeout);
    }
}
