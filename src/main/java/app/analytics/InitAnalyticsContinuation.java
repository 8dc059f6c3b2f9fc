/*
 * Resume state for PremiumHelper.a. Each resume stores the incoming result, sets the sign bit of
 * label and re-enters PremiumHelper.a with the same helper and this object. The analytics field is
 * never written in this class and starts null.
 */
package app.analytics;

import app.continuation.impl.ContinuationCallback;
import app.continuation.impl.SuspendDebugInfo;

import com.telriro.premiumhelper.PremiumHelper;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = {702, 704}, m = "initAnalytics")
public final class InitAnalyticsContinuation extends ContinuationCallback {
    public AnalyticsTracker analytics;
    public Object result;
    public final PremiumHelper helper;
    public int label;

    public InitAnalyticsContinuation(PremiumHelper helper, ContinuationCallback completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.a(this.helper, this);
    }
}
