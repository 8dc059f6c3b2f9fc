/*
 * Serves two roles. addToCache, under a lock, replaces the shared a0.p_2.h list with the result of
 * z_2.W applied to it and the stored function. invoke dispatches on kind: 0 passes the target and
 * argument to wn0.a, and any other value calls b on the argument with the target.
 */
package app.adapters;

import Id.z_2;

import Wd.p_2;

import java.util.List;

import yads.me2;
import yads.mf1;
import yads.ts1;
import yads.wn0;

public final class ProxyTask implements mf1, T6.r_2.a_2 {
    public final int kind;
    public final Object target;

    public ProxyTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public void addToCache() {
        p_2 function = (p_2) this.target;
        // Reading h and reassigning it inside one lock keeps two callers that lock the same object
        // from both reading the old list and dropping one update.
        synchronized (a0.p_2.c) {
            a0.p_2.h = z_2.W((List) (Iterable) a0.p_2.h, function);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                wn0.a((ts1) this.target, (me2) obj);
                return;
            default:
                ((b6.v0_2.c_2) obj).b((U6.u_2) this.target);
                return;
        }
    }
}
