/*
 * Runnable that captures a target and an argument for a deferred static call picked by kind. Kind
 * 0 is ps.a with a g9_2, 1 is the AppMetrica id-sync p_2.a with a RequestConfig, and any other
 * kind is w1_2.b with a String. Casts happen only when run executes.
 */
package app.adapters;

import com.applovin.impl.w1_2;

import io.appmetrica.analytics.idsync.impl.p_2;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import yads.g9_2;
import yads.ps;

public final class RunnableDispatcherL implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherL(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ps.a((ps) this.target, (g9_2) this.arg);
                return;
            case 1:
                p_2.a((p_2) this.target, (RequestConfig) this.arg);
                return;
            default:
                w1_2.b((w1_2) this.target, (String) this.arg);
                return;
        }
    }
}
