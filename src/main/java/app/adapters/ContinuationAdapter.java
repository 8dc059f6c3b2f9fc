/*
 * Pairs two captured objects for two roles. As mf1 it passes the first as ye_2, the second as ts1
 * and the received af_2 to kb0.a. As a Task Continuation it calls b on the first, passing the
 * task, 0L and the second as a HashMap.
 */
package app.adapters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.HashMap;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ts1;
import yads.ye_2;

public final class ContinuationAdapter implements mf1, Continuation {
    public final Object first;
    public final Object second;

    public ContinuationAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object value) {
        ts1 request = (ts1) second;
        af_2 response = (af_2) value;
        kb0.a((ye_2) first, request, response);
    }

    @Override
    public final Object then(Task task) {
        // Which cast applies depends on the interface the instance is used through, so the second
        // object must fit that use or a ClassCastException is thrown.
        HashMap params = (HashMap) second;
        return ((c_2) first).b(task, 0L, params);
    }
}
