/*
 * Carries a single int and reports it to a PlaybackEventListener through onRepeatModeChanged when
 * invoked.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import player.PlayerCore;

import util.ListenerSet.Event;

public final class IntInvocation implements Event {
    public final int value;

    public IntInvocation(EventTime eventTime, int value, PlayerCore.PositionInfo positionInfo, PlayerCore.PositionInfo positionInfo2) {
        this.value = value;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) obj;
        // A null listener throws NullPointerException here, before the callback is attempted.
        playbackEventListener.getClass();
        playbackEventListener.onRepeatModeChanged(this.value);
    }
}
