/*
 * Defers one of three callbacks chosen by kind: a pk0 passed to an ok0, a String passed to
 * Na.c_2.a, or a Throwable passed with its target to g_2$a.a.
 */
package app.adapters;

import com.vungle.ads.internal.load.g_2$a;

import yads.ok0;
import yads.pk0;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ErrorRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ok0)target).c((pk0)this.arg);
                return;
            case 1:
                Na.c_2.a((Na.c_2)target, (String)this.arg);
                return;
            // Every kind other than 0 and 1 ends here.
            default:
                g_2$a.a((com.vungle.ads.internal.load.g_2)target, (Throwable)this.arg);
        }
    }
}
