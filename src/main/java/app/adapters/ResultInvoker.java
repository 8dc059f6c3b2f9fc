/*
 * Binds a source, priority and timestamp so invoke can forward them, with the invoked af_2, to
 * kb0.a.
 */
package app.adapters;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class ResultInvoker implements mf1 {
    public final ye_2 source;
    public final int priority;
    public final long timestamp;

    /**
     * Priority leads the constructor but is the second value passed to kb0.a.
     */
    public ResultInvoker(int priority, long timestamp, ye_2 source) {
        this.source = source;
        this.priority = priority;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object obj) {
        kb0.a(this.source, this.priority, this.timestamp, (af_2)obj);
    }
}
