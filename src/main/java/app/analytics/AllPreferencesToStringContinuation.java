/*
 * Builds a text dump of every stored preference, one "key : value" line per entry of the map from
 * preferences.a.getAll(). create makes a fresh copy bound to a new completion, and invoke runs
 * that copy straight through invokeSuspend. invokeSuspend rethrows a failed input, then returns
 * the string without ever suspending.
 */
package app.analytics;

import app.continuation.Resumable;
import app.continuation.impl.SuspendBlock;
import app.continuation.impl.SuspendDebugInfo;
import app.continuation.intrinsics.CoroutineState;

import app.core.ErrorCatcher;
import app.core.ErrorReport;

import app.functions.Function2;

import com.telriro.premiumhelper.Preferences;

import java.util.Map;

import app.tasks.TaskScope;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.Preferences$allPreferencesToString$2", f = "Preferences.kt", l = {}, m = "invokeSuspend")
public final class AllPreferencesToStringContinuation extends SuspendBlock implements Function2 {

    public final Preferences preferences;

    public AllPreferencesToStringContinuation(Preferences preferences, Resumable<? super AllPreferencesToStringContinuation> completion) {
        super(2, (Resumable) completion);
        this.preferences = preferences;
    }

    @Override
    public final Resumable<ErrorReport> create(Object obj, Resumable<?> completion) {
        return (Resumable<ErrorReport>) (Resumable) new AllPreferencesToStringContinuation(this.preferences, (Resumable) completion);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AllPreferencesToStringContinuation)(Object) create((TaskScope) obj,(Resumable)obj2)).invokeSuspend(ErrorReport.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is thrown here, before any preference is read.
        ErrorCatcher.rethrowFailure(obj);
        StringBuilder builder = new StringBuilder();
        Map<String, ?> all = this.preferences.a.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Concatenation prints a null value as "null". An entry count -> 3 adds "count : 3"
            // and a newline, and an empty map yields an empty string.
            builder.append(key + " : " + value);
            builder.append('\n');
        }
        return builder.toString();
    }
}
