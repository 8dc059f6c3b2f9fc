/*
 * Kind 0 reports decoder counters through onVideoEnabled on the player behind a
 * VideoEventDispatcher. Kind 1 hands both objects to sk2.a. Every other kind reports an exception
 * through onAudioError on the player behind an AudioEventDispatcher.
 */
package app.work;

import audio.AudioEventDispatcher;

import platform.Platform;

import player.DecoderCounters;
import player.PlayerImpl;

import yads.jd1;

import yads.sk2;

/**
 * Runs one of three captured actions, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second depend on kind and are checked only by the casts in run.
     */
    public DispatchTask(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override public void run() {
        switch (kind) {
        case 0: {
            VideoEventDispatcher dispatcher = (VideoEventDispatcher) first;
            // A null dispatcher fails here with NullPointerException.
            dispatcher.getClass();
            int mode = Platform.SDK_INT;
            PlayerImpl player = dispatcher.listener.this$0;
            player.getClass();
            player.analyticsCollector.onVideoEnabled((DecoderCounters) second);
        } break;

        case 1: {
            sk2.a((sk2) first, (jd1) second);
        } break;

        // Covers every kind except 0 and 1.
        default: {
            AudioEventDispatcher dispatcher = (AudioEventDispatcher) first;
            dispatcher.getClass();
            int mode = Platform.SDK_INT;
            PlayerImpl.ComponentListener worker = dispatcher.listener;
            worker.this$0.analyticsCollector.onAudioError((Exception) second);
        } break;
        }
    }
}
