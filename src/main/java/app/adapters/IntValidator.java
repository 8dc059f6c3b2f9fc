/*
 * Groups several small interface methods in one class; mode affects only isValid, where 5 requires
 * a Long above zero and any other mode accepts zero too.
 */
package app.adapters;

import com.applovin.impl.h5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yandex.div.internal.parser.ValueValidator;

import yads.yr;

public final class IntValidator implements yr, Continuation, T6.r_2.a_2, t.a_2, p4.f_2.b_2, ValueValidator {
    public final int mode;

    public IntValidator(int mode) {
        this.mode = mode;
    }

    /**
     * Discards both arguments and sets mode 2, giving the non-negative check.
     */
    public IntValidator(c6.b_2.a_2 source, int count) {
        mode = 2;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.y2_2.y((h5_2) obj);
    }

    @Override
    public void invoke(Object t) {
        ((c6.b_2) t).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        switch (mode) {
            case 5:
                return ((Long) obj).longValue() > 0L;
            default:
                return ((Long) obj).longValue() >= 0L;
        }
    }

    @Override
    public Object then(Task task) {
        // The task is never read; the continuation always returns -1.
        return -1;
    }
}
