/*
 * Resume state for allPreferencesToString. On each resume it saves the incoming result, sets the
 * sign bit of label and calls back into the same preferences object with itself as the
 * continuation.
 */
package app.analytics;

import app.continuation.impl.ContinuationCallback;
import app.continuation.impl.SuspendDebugInfo;

import com.telriro.premiumhelper.Preferences;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.Preferences", f = "Preferences.kt", l = 370, m = "allPreferencesToString")
public final class AllPreferencesContinuation extends ContinuationCallback {
    public Object result;
    public final Preferences preferences;
    public int label;

    public AllPreferencesContinuation(Preferences preferences, ContinuationCallback completion) {
        super(completion);
        this.preferences = preferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with the sign bit keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.preferences.allPreferencesToString(this);
    }
}
