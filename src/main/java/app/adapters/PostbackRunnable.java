/*
 * Carries a target, argument and integer index into a Runnable; kind 0 passes the pk0 and index to
 * an ok0, any other kind reports a postback through t2_2.I.
 */
package app.adapters;

import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinPostbackListener;

import yads.ok0;
import yads.pk0;

public final class PostbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int index;

    /**
     * Argument order differs from the fields: index comes before kind.
     */
    public PostbackRunnable(Object target, int index, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ok0)target).a((pk0)this.arg, this.index);
                return;
            default:
                t2_2.I((AppLovinPostbackListener)target, (String)this.arg, this.index);
        }
    }
}
