/*
 * Declares a deprecated analytics surface that takes player, event-sink, dispatcher and tracker
 * callbacks, and adds audio and video codec, decoder, frame and lifecycle notifications.
 * Implementations also accept extra collector listeners through addListener and are bound to a
 * player and looper through onEventsLooperSet. The queue of media periods, with the period being
 * read, arrives through updateMediaPeriodQueue, and release ends the instance's use.
 */
package player.analytics;

import android.os.Looper;

import collect.ItemList;
import decoder.DecoderCounters;
import decoder.DecoderReuseEvaluation;
import player.Format;
import player.Player;
import player.PlayerCore;
import source.EventSink;
import source.MediaSource;
import tracking.Tracker;
import upstream.Dispatcher;

@Deprecated
public interface PlaybackAnalyticsListener extends PlayerCore.Listener, EventSink, Dispatcher.Listener, Tracker {
    void addListener(CollectorListener listener);

    void onAudioCodecError(Exception exc);

    void onAudioCodecInitialized(long timestampMs, long durationMs, String str);

    void onAudioDecoderInitialized(String str);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioSinkError(Exception exc);

    void onAudioUnderrun(long timeMs);

    /**
     * Takes a count and an elapsed time, and has the same shape as onDroppedVideoFrames below.
     */
    void onDroppedFrames(int count, long elapsedMs);

    void onDroppedVideoFrames(int count, long elapsedMs);

    void onEventsLooperSet(Player player, Looper looper);

    void onPlaybackFinished();

    void onRenderedFirstFrame(long timeMs, Object obj);

    void onVideoCodecError(Exception exc);

    void onVideoCodecInitialized(long timestampMs, long durationMs, String str);

    void onVideoDecoderInitialized(String str);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onVideoFrameProcessed(int frameCount, long offsetUs, long elapsedMs);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void release();

    void updateMediaPeriodQueue(ItemList queue, MediaSource.MediaPeriodId readingPeriodId);
}
