/*
 * Runnable with three jobs chosen by kind. Kinds 0 and 1 forward to the static ve_2.a and h_2.n.
 * The last kind flushes and releases an AudioTrack, then releases the paired Releasable and counts
 * down AudioManager's shared instance count. That count and releaseExecutor are static state
 * changed under AudioManager.INSTANCE_LOCK.
 */
package app.adapters;

import android.app.Activity;
import android.media.AudioTrack;

import audio.AudioManager;

import com.applovin.impl.mediation.h_2;

import support.Releasable;

import yads.bg_2;
import yads.ve_2;

public final class RunnableDispatcherK implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    public RunnableDispatcherK(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ve_2.a((ve_2) this.target, (bg_2) this.arg);
                return;
            case 1:
                h_2.n((h_2) this.target, (Activity) this.arg);
                return;
            default:
                AudioTrack audioTrack = (AudioTrack) this.target;
                Releasable releasable = (Releasable) this.arg;
                try {
                    // flush runs before release, so audio data still queued in the track is
                    // discarded before its resources are freed.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    releasable.release();
                    // The last released track shuts down the shared release executor.
                    synchronized (AudioManager.INSTANCE_LOCK) {
                        int remaining = AudioManager.instanceCount - 1;
                        AudioManager.instanceCount = remaining;
                        // Only the decrement that reaches exactly zero stops the executor; e.g.
                        // with a count of 2, the first run leaves 1 and keeps the executor, and
                        // the second reaches 0 and shuts it down.
                        if (remaining == 0) {
                            AudioManager.releaseExecutor.shutdown();
                            AudioManager.releaseExecutor = null;
                        }
                    }
                }
        }
    }
}
