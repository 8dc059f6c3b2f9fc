/*
 * Runs nothing itself; every submitted Runnable is handed to ot1.a.
 */
package app.adapters;

import java.util.concurrent.Executor;

import yads.ot1;

public final class TaskExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        ot1.a(runnable);
    }
}
