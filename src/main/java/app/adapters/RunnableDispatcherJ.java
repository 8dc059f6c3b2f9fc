/*
 * Defers one call on its target: kind 0 calls b() on a pp2, and any other kind calls execute() on
 * a Job.
 */
package app.adapters;

import tasks.Job;

import yads.pp2;

public final class RunnableDispatcherJ implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherJ(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((pp2) this.target).b();
                return;
            default:
                ((Job) this.target).execute();
                return;
        }
    }
}
