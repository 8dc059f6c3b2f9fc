/*
 * Runnable with two branches chosen by kind: 0 passes a v02 target and a v22 to v02.a. Any other
 * kind treats the target as a TrackHolder and arg as an Exception, and hands that exception to the
 * error handler reached through the holder's callback and its this$0.
 */
package app.adapters;

import audio.TrackHolder;

import media.PlaybackEngine;

import support.Platform;

import yads.v02;
import yads.v22;

public final class RunnableDispatcherD implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherD(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                v02.a((v02) target, (v22) arg);
                return;
            default:
                TrackHolder trackHolder = (TrackHolder) target;
                trackHolder.getClass();
                int level = Platform.LEVEL;
                PlaybackEngine.Callback callback = trackHolder.callback;
                // arg must be an Exception; any other Throwable, such as an Error, fails this cast
                // before the handler sees it.
                Exception exception = (Exception) arg;
                callback.this$0.errorHandler.handleError(exception);
                return;
        }
    }
}
