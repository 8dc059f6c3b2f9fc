/*
 * Runnable that captures a target and an argument, with kind choosing the action. Kind 0 passes an
 * ArrayList to v02.a, 1 reads a count from a Counted target and feeds it to a Sink, and any other
 * kind passes an Activity to h_2.f.
 */
package app.adapters;

import android.app.Activity;

import com.applovin.impl.mediation.h_2;

import consumers.Sink;

import java.util.ArrayList;

import support.Counted;

import yads.v02;

public final class RunnableDispatcherI implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherI(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v02.a((v02) this.target, (ArrayList) this.arg);
                return;
            case 1:
                Counted counted = (Counted) this.target;
                // The count is read when run executes, not when the runnable is built, so it
                // reflects the target at that moment.
                int count = counted.count();
                ((Sink) this.arg).accept(count);
                return;
            default:
                h_2.f((h_2) this.target, (Activity) this.arg);
                return;
        }
    }
}
