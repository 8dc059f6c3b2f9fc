/*
 * Reports dropped frames to the player's analytics collector, passing flags and time as given.
 */
package app.work;

import platform.Platform;

import player.PlayerImpl;

public final class StoreWriteTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final int  flags;
    public final long time;

    public StoreWriteTask(int flags, long time, VideoEventDispatcher owner) {
        this.owner = owner;
        this.flags = flags;
        this.time = time;
    }

    @Override public void run() {
        VideoEventDispatcher o = owner;
        // A null owner throws NullPointerException here.
        o.getClass();
        int mode = Platform.SDK_INT;
        PlayerImpl player = o.listener.this$0;
        player.analyticsCollector.onDroppedFrames(flags, time);
    }
}
