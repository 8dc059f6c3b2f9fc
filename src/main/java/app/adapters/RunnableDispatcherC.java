/*
 * Runnable that holds a target and an argument until run: kind 0 calls jm.a with a jm and an l4_2,
 * and any other kind calls k_2.n with a k_2 and an AppLovinSdkInitializationConfiguration. The
 * casts happen only at run time.
 */
package app.adapters;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import yads.jm;

public final class RunnableDispatcherC implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherC(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                jm.a((jm) this.target, (yads.l4_2) this.arg);
                return;
            default:
                com.applovin.impl.sdk.k_2.n((com.applovin.impl.sdk.k_2) this.target, (AppLovinSdkInitializationConfiguration) this.arg);
                return;
        }
    }
}
