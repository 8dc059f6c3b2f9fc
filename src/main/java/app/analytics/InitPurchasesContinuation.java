/*
 * Resume state for PremiumHelper.b. Each resume records the result, marks label with the sign bit
 * while leaving its lower bits unchanged, and calls PremiumHelper.b again with the stored helper
 * and this continuation.
 */
package app.analytics;

import app.continuation.impl.ContinuationCallback;
import app.continuation.impl.SuspendDebugInfo;

import com.telriro.premiumhelper.PremiumHelper;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 693, m = "initPurchases")
public final class InitPurchasesContinuation extends ContinuationCallback {
    public Object result;
    public final PremiumHelper helper;
    public int label;

    public InitPurchasesContinuation(PremiumHelper helper, ContinuationCallback completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.b(this.helper, this);
    }
}
