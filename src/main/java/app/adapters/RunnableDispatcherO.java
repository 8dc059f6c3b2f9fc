/*
 * Defers a single call on its target: kind 0 runs vk2.a on a vk2, 1 runs b_2.a on a b_2, and any
 * other kind calls y(false) on a DashMediaSource.
 */
package app.adapters;

import androidx.media3.exoplayer.dash.DashMediaSource;

import yads.vk2;

public final class RunnableDispatcherO implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherO(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                vk2.a((vk2) this.target);
                return;
            case 1:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            default:
                ((DashMediaSource) this.target).y(false);
                return;
        }
    }
}
