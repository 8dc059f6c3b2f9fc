/*
 * Resume state for the analytics tracker's initialize call. On resume it keeps the result, sets
 * label's sign bit and calls initialize on the same tracker with itself. stateHolder is not
 * written here and starts null.
 */
package app.analytics;

import app.continuation.impl.ContinuationCallback;
import app.continuation.impl.SuspendDebugInfo;
import app.sync.StateHolder;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.Analytics", f = "Analytics.kt", l = {115, 806}, m = "init$premium_helper_5_2_1_regularRelease")
public final class InitContinuation extends ContinuationCallback {
    public StateHolder stateHolder;
    public Object result;
    public final AnalyticsTracker analytics;
    public int label;

    public InitContinuation(AnalyticsTracker analytics, ContinuationCallback completion) {
        super(completion);
        this.analytics = analytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.analytics.initialize(this);
    }
}
