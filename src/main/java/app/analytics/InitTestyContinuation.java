/*
 * Resume state for PremiumHelper.c. It keeps the value it was resumed with, ORs the sign bit into
 * label without touching the lower bits, and passes the stored helper and itself back to
 * PremiumHelper.c.
 */
package app.analytics;

import app.continuation.impl.ContinuationCallback;
import app.continuation.impl.SuspendDebugInfo;

import com.telriro.premiumhelper.PremiumHelper;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 683, m = "initTesty")
public final class InitTestyContinuation extends ContinuationCallback {
    public Object result;
    public final PremiumHelper helper;
    public int label;

    public InitTestyContinuation(PremiumHelper helper, ContinuationCallback completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.c(this.helper, this);
    }
}
