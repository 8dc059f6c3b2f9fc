/*
 * Captures DecoderCounters and, when invoked with a PlaybackEventListener, passes them to
 * onAudioAttributesChanged; the field named format holds those counters, not a Format.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import decoder.DecoderCounters;

import util.ListenerSet.Event;

public final class VideoFormatInvocation implements Event {
    public final DecoderCounters format;

    public VideoFormatInvocation(EventTime eventTime, DecoderCounters decoderCounters) {
        this.format = decoderCounters;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onAudioAttributesChanged(this.format);
    }
}
