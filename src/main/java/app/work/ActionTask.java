/*
 * Kind 0 casts target to VideoEventDispatcher and calls onVideoInputFormatChanged. Any other kind
 * casts it to AudioEventDispatcher and calls onAudioInputFormatChanged. Both paths reach the
 * PlayerImpl through the dispatcher's listener and pass the format and reuse evaluation through
 * unchanged.
 */
package app.work;

import audio.AudioEventDispatcher;

import media.Format;

import platform.Platform;

import player.DecoderReuseEvaluation;
import player.PlayerImpl;

/**
 * Forwards an input format change to the player's analytics collector,
 * from either dispatcher selected by {@code kind}.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Format request;
    public final DecoderReuseEvaluation callback;

    public ActionTask(Object target, Format request,
                      DecoderReuseEvaluation callback, int kind) {
        this.kind     = kind;
        this.target   = target;
        this.request  = request;
        this.callback = callback;
    }

    @Override public void run() {
        switch (kind) {
        case 0: {
            VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
            // getClass throws NullPointerException when target is null, before the player is
            // touched.
            dispatcher.getClass();
            int mode = Platform.SDK_INT;
            PlayerImpl player = dispatcher.listener.this$0;
            player.analyticsCollector.onVideoInputFormatChanged(request, callback);
        } break;

        // Every kind other than 0 lands here, so a target that is not an AudioEventDispatcher
        // fails with ClassCastException.
        default: {
            AudioEventDispatcher audioDispatcher = (AudioEventDispatcher) target;
            audioDispatcher.getClass();
            int mode = Platform.SDK_INT;
            PlayerImpl.ComponentListener worker = audioDispatcher.listener;
            PlayerImpl mainScope  = worker.this$0;
            mainScope.analyticsCollector.onAudioInputFormatChanged(request, callback);
        } break;
        }
    }
}
