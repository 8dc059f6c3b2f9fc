/*
 * Forwards flags and time to the player's onVideoFrameProcessingOffset analytics callback,
 * reaching PlayerImpl through the owner dispatcher's listener.
 */
package app.work;

import platform.Platform;

import player.PlayerImpl;

public final class TimestampTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final int       flags;
    public final long      time;

    public TimestampTask(int flags, long time, VideoEventDispatcher owner) {
        this.owner = owner;
        this.time = time;
        this.flags = flags;
    }

    @Override public void run() {
        VideoEventDispatcher o = owner;
        // getClass fails fast with NullPointerException when owner is null.
        o.getClass();
        int mode = Platform.SDK_INT;
        PlayerImpl player = o.listener.this$0;
        player.analyticsCollector.onVideoFrameProcessingOffset(flags, time);
    }
}
