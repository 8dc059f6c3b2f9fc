/*
 * An mf1 callback that passes its stored ye_2 target, long and int, plus the argument cast to
 * af_2, to kb0.a. The constructor takes the int before the long, and the call passes the long
 * first.
 */
package app.adapters;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class TimedInvoker implements mf1 {
    public final ye_2 target;
    public final long delayMillis;
    public final int retryCount;

    public TimedInvoker(int i, long j, ye_2 ye_2Target) {
        this.target = ye_2Target;
        this.delayMillis = j;
        this.retryCount = i;
    }

    @Override // yads.mf1
    public final void invoke(Object obj) {
        kb0.a(this.target, this.delayMillis, this.retryCount, (af_2) obj);
    }
}
