/*
 * Reports a video decoder initialization to the player's analytics collector, passing start and
 * end before key, unlike the constructor's order.
 */
package app.work;

import platform.Platform;

import player.PlayerImpl;

public final class ProfileSyncTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final String key;
    public final long start;
    public final long end;

    public ProfileSyncTask(VideoEventDispatcher owner, String key, long start, long end) {
        this.owner = owner;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override public void run() {
        VideoEventDispatcher o = owner;
        // getClass throws NullPointerException when owner is null.
        o.getClass();
        int mode = Platform.SDK_INT;
        PlayerImpl player = o.listener.this$0;
        player.analyticsCollector.onVideoDecoderInitialized(start, end, key);
    }
}
