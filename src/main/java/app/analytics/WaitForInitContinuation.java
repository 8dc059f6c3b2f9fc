/*
 * Resume state for waitForInitComplete. It saves the resume value, sets the sign bit of label and
 * calls waitForInitComplete on the stored helper with itself. timeoutMillis is not assigned in
 * this class, so it holds 0 until other code sets it.
 */
package app.analytics;

import app.continuation.impl.ContinuationCallback;
import app.continuation.impl.SuspendDebugInfo;

import com.telriro.premiumhelper.PremiumHelper;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 448, m = "waitForInitComplete")
public final class WaitForInitContinuation extends ContinuationCallback {
    public Object result;
    public final PremiumHelper helper;
    public int label;
    public long timeoutMillis;

    public WaitForInitContinuation(PremiumHelper helper, ContinuationCallback completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.waitForInitComplete(this);
    }
}
