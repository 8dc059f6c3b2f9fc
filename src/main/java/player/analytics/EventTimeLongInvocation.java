/*
 * Captures an EventTime, a window index and a position in milliseconds. When invoked with a
 * PlaybackEventListener, it passes them to onPositionDiscontinuity with the event time last, which
 * matches that method's parameter order.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import util.ListenerSet.Event;

public final class EventTimeLongInvocation implements Event {
    public final EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;

    public EventTimeLongInvocation(EventTime eventTime, int windowIndex, long positionMs, long otherPositionMs) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onPositionDiscontinuity(this.windowIndex, this.positionMs, this.eventTime);
    }
}
