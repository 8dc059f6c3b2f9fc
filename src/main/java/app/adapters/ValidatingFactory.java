/*
 * Groups stateless callbacks that share no state. It validates a non-negative Long and a non-empty
 * list, maps an ik1 through wk1.b, and maps a UiModeManager through O7_2.a. Its container factory
 * pairs every registered O8.d_2 component with one shared O8.c_2, created on first use. invoke
 * does nothing but a null check.
 */
package app.adapters;

import android.app.UiModeManager;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.O7_2;

import java.util.List;
import java.util.Set;

import yads.ik1;
import yads.vk1;
import yads.wk1;

public final class ValidatingFactory implements vk1, e8.d_2, T6.r_2.a_2, FunctionWithThrowable, ListValidator,
        ValueValidator {
    @Override
    public boolean isValid(Object obj) {
        // 0 passes, -1 fails and null throws.
        return (Long) obj >= 0L;
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    @Override
    public int a(Object obj) {
        return wk1.b((ik1) obj);
    }

    @Override
    public Object apply(Object obj) {
        return O7_2.a((UiModeManager) obj);
    }

    @Override
    public Object b(e8.v_2 container) {
        // Collects the set of components registered for O8.d_2 in the container.
        Set components = container.e(e8.u_2.a(O8.d_2.class));
        // Lazily create the shared O8.c_2 instance
        O8.c_2 instance = O8.c_2.b;
        if (instance == null) {
            synchronized (O8.c_2.class) {
                // Reading the field again inside the lock keeps two threads that both saw null
                // from each creating an instance.
                instance = O8.c_2.b;
                if (instance == null) {
                    instance = new O8.c_2();
                    O8.c_2.b = instance;
                }
            }
        }
        return new O8.b_2(components, instance);
    }

    @Override
    public void invoke(Object obj) {
        ((c6.b_2) obj).getClass();
    }
}
