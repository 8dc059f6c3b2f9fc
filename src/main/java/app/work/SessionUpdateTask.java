/*
 * Reports the first rendered frame, with its time and output object, to the player's analytics
 * collector, then may send listener event 26.
 */
package app.work;

import callback.EventCallback;

import platform.Platform;

import player.PlayerImpl;

public final class SessionUpdateTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final Object value;
    public final long time;

    public SessionUpdateTask(VideoEventDispatcher owner, Object value, long time) {
        this.owner = owner;
        this.value  = value;
        this.time  = time;
    }

    @Override public void run() {
        VideoEventDispatcher  o          = owner;
        o.getClass();
        int  mode       = Platform.SDK_INT;
        PlayerImpl player = o.listener.this$0;
        // Analytics are always told, whether or not the value is still the player's output.
        player.analyticsCollector.onRenderedFirstFrame(time, value);
        // only notify listeners when the value is the player's current output
        if (player.videoOutput == value) {
            player.listeners.sendEvent(26, new EventCallback(5));
        }
    }
}
