/*
 * Defines a deprecated listener whose callbacks all have empty default bodies, so implementers
 * override only the events they need. Nested EventFlags pairs a set of event flags with the
 * EventTime recorded for each flag. EventTime is an immutable snapshot of when and where in the
 * timeline an event happened, compared by value. Small Event classes in this package capture
 * arguments and call these methods when invoked with a listener.
 */
package player.analytics;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.util.ColorUtils;
import decoder.DecoderCounters;
import media.Metadata;
import player.PlaybackException;
import player.Player;
import player.Timeline;
import source.MediaSource.MediaPeriodId;
import source.TrackSelectionParameters;
import util.FlagSet;

import java.util.Arrays;

@Deprecated
public interface PlaybackEventListener {

    /**
     * Pairs the flags raised together with the EventTime of each; eventTimes is built from the
     * flags, so its keys match them one to one.
     */
    public static final class EventFlags {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public EventFlags(FlagSet flagSet, SparseArray<EventTime> sparseArray) {
            SparseBooleanArray sparseBooleanArray;
            this.flags = flagSet;
            // Sizes the new array to the flag count; the assignment inside the call captures the
            // flag values so the loop bound reads the same SparseBooleanArray.
            SparseArray<EventTime> sparseArray2 = new SparseArray<>((sparseBooleanArray = flagSet.values).size());
            for (int index = 0; index < sparseBooleanArray.size(); index++) {
                int iKeyAt = flagSet.keyAt(index);
                EventTime eventTime = sparseArray.get(iKeyAt);
                // Every flag must have an EventTime in the supplied array; a missing one is null
                // here and getClass throws NullPointerException, so construction fails rather than
                // storing a gap.
                eventTime.getClass();
                sparseArray2.append(iKeyAt, eventTime);
            }
            this.eventTimes = sparseArray2;
        }

        public final boolean contains(int flag) {
            // Reads the flag from the underlying SparseBooleanArray, which returns false for a
            // flag that was never set.
            return this.flags.values.get(flag);
        }
    }

    /**
     * Records when an event happened; the timeline, window and media period it concerns; the
     * playback position at that point; the same triple for the content being played; and the
     * current position. All fields are final, so an instance never changes after construction.
     */
    public static final class EventTime {
        public final long eventTimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final MediaPeriodId mediaPeriodId;
        public final long eventPlaybackPositionMs;
        public final Timeline contentTimeline;
        public final int contentWindowIndex;
        public final MediaPeriodId contentMediaPeriodId;
        public final long contentPlaybackPositionMs;
        public final long currentPlaybackPositionMs;

        public EventTime(long eventTimeMs, Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId, long eventPlaybackPositionMs, Timeline contentTimeline, int contentWindowIndex, MediaPeriodId contentMediaPeriodId, long contentPlaybackPositionMs, long currentPlaybackPositionMs) {
            this.eventTimeMs = eventTimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.contentTimeline = contentTimeline;
            this.contentWindowIndex = contentWindowIndex;
            this.contentMediaPeriodId = contentMediaPeriodId;
            this.contentPlaybackPositionMs = contentPlaybackPositionMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean zObjectsEqual = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // Primitives are compared with != and object fields through ColorUtils.objectsEqual; a
            // difference in any of the ten fields makes the result false.
            if (this.eventTimeMs != eventTime.eventTimeMs || this.windowIndex != eventTime.windowIndex || this.eventPlaybackPositionMs != eventTime.eventPlaybackPositionMs || this.contentWindowIndex != eventTime.contentWindowIndex || this.contentPlaybackPositionMs != eventTime.contentPlaybackPositionMs || this.currentPlaybackPositionMs != eventTime.currentPlaybackPositionMs || !ColorUtils.objectsEqual(this.timeline, eventTime.timeline) || !ColorUtils.objectsEqual(this.mediaPeriodId, eventTime.mediaPeriodId) || !ColorUtils.objectsEqual(this.contentTimeline, eventTime.contentTimeline) || !ColorUtils.objectsEqual(this.contentMediaPeriodId, eventTime.contentMediaPeriodId)) {
                zObjectsEqual = false;
            }
            return zObjectsEqual;
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal instances give equal
            // hashes; longs and ints are boxed for Arrays.hashCode.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.eventTimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.contentTimeline, Integer.valueOf(this.contentWindowIndex), this.contentMediaPeriodId, Long.valueOf(this.contentPlaybackPositionMs), Long.valueOf(this.currentPlaybackPositionMs)});
        }
    }

    /**
     * Every callback from here on does nothing by default, so a listener that overrides none of
     * them ignores all events.
     */
    default void onAudioAttributesChanged(DecoderCounters decoderCounters) {
    }

    default void onEvents(Player player, EventFlags eventFlags) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onPlayerError(PlaybackException playbackException) {
    }

    /**
     * Unlike onUpstreamDiscarded, this callback takes the EventTime last, after the window index
     * and position.
     */
    default void onPositionDiscontinuity(int windowIndex, long positionMs, EventTime eventTime) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    }
}
