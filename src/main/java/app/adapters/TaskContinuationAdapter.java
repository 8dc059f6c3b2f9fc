/*
 * Holds two objects for three callback roles. A u0_2.c_2 result goes to u0_2.e, and an af_2
 * response goes to kb0.a with a jm1 request. As a SuccessContinuation it stores the second object
 * on a ConfigStore as a completed task.
 */
package app.adapters;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigStore;

import yads.af_2;
import yads.jm1;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class TaskContinuationAdapter implements mf1, SuccessContinuation, com.applovin.impl.u0_2.c_2 {
    public final Object first;
    public final Object second;

    public TaskContinuationAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(com.applovin.impl.u0_2.b_2 result) {
        com.applovin.impl.u0_2.e((com.applovin.impl.u0_2) first, (com.applovin.impl.u0_2.c_2) second, result);
    }

    @Override
    public void invoke(Object value) {
        jm1 request = (jm1) second;
        af_2 response = (af_2) value;
        kb0.a((ye_2) first, request, response);
    }

    @Override
    public final Task then(Object obj) {
        ConfigStore holder = (ConfigStore) first;
        com.google.firebase.remoteconfig.internal.b_2 data = (com.google.firebase.remoteconfig.internal.b_2) second;
        // The Void result of the previous task carries no value; only the captured data matters.
        Void unused = (Void) obj;
        // The cached task is replaced under the store's own lock, so code that synchronizes on the
        // same store sees either the old task or the new one.
        synchronized (holder) {
            holder.cachedTask = Tasks.forResult(data);
        }
        // A new completed task holding the same data is returned, so the continuation's result and
        // the cached task both resolve to that data.
        return Tasks.forResult(data);
    }
}
