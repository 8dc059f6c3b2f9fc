/*
 * Defers an upstream-discarded notification by capturing an EventTime and track-selection
 * parameters, then delivering both to the PlaybackEventListener passed to invoke.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import source.TrackSelectionParameters;

import util.ListenerSet.Event;

public final class EventTimeInvocation implements Event {
    public final EventTime eventTime;
    public final TrackSelectionParameters payload;

    public EventTimeInvocation(EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
        this.eventTime = eventTime;
        this.payload = trackSelectionParameters;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onUpstreamDiscarded(this.eventTime, this.payload);
    }
}
