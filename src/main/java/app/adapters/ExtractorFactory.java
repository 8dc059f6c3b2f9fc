/*
 * One class serves several single-method interfaces; mode affects only isValid, where 4 accepts
 * Doubles in the closed range 0 to 1 and every other mode accepts Longs above zero.
 */
package app.adapters;

import com.yandex.div.internal.parser.ValueValidator;

import g6.h_2;

import j2.j_2;

import yads.cl2;
import yads.iz;
import yads.mq0;
import yads.ok0;
import yads.rq0;
import yads.zc0;

public final class ExtractorFactory implements rq0, iz, h_2.b_2, j_2.a_2, ValueValidator {
    public final int mode;

    public ExtractorFactory(int mode) {
        this.mode = mode;
    }

    /**
     * Stores none of its four arguments; it only sets mode to 3, so isValid applies the Long rule.
     */
    public ExtractorFactory(q2.b_2.a_2 source, String name, long first, long second) {
        mode = 3;
    }

    @Override
    public void accept(Object t) {
        zc0.a(3, (ok0) t);
    }

    @Override
    public mq0[] createExtractors_3() {
        return cl2.a();
    }

    @Override
    public void invoke(Object t) {
        ((q2.b_2) t).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        switch (mode) {
            case 4:
                double v = (Double) obj;
                // Both bounds pass: 0.0 and 1.0 are valid, 1.2 and -0.1 are not.
                return v >= 0 && v <= 1;
            default:
                return (Long) obj > 0L;
        }
    }

    @Override
    public void release() {
    }
}
