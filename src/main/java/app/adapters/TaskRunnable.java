/*
 * Defers one of three calls by kind: a String to a cl; storing a value on a picker owner and
 * passing it with code 25 to owner.l.e; or an entry's two fields to a g6.g_2.
 */
package app.adapters;

import U6.t_2;

import yads.cl;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((cl) target).b((String)this.arg);
                return;
            case 1:
                {
                    t_2 callback = (t_2) target;
                    int n = T6.N_2.a;
                    app.ui.picker.I_2 owner = callback.b.this$0;
                    // The value lands in owner.e0 before the event is built, so anything l.e
                    // reaches already sees the new e0.
                    U6.u_2 value = owner.e0 = (U6.u_2) this.arg;
                    ListenerEvent event = new ListenerEvent(value, 2);
                    owner.l.e(25, event);
                    return;
                }
            default:
                {
                    g6.g_2.a_2 entry = (g6.g_2.a_2) target;
                    ((g6.g_2) this.arg).z(entry.a, entry.b);
                }
        }
    }
}
