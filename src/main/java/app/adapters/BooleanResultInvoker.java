/*
 * Binds a source, flag and priority so a later invoke hands them, plus the invoked object, to
 * kb0.a.
 */
package app.adapters;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class BooleanResultInvoker implements mf1 {
    public final ye_2 source;
    public final boolean enabled;
    public final int priority;

    /**
     * Priority is the first constructor argument but travels third to kb0.a.
     */
    public BooleanResultInvoker(int priority, ye_2 source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
        this.priority = priority;
    }

    @Override
    public final void invoke(Object obj) {
        kb0.a(this.source, this.enabled, this.priority, (af_2)obj);
    }
}
