/*
 * Runnable choosing between two actions by mode. Mode 0 passes a vw2 to b on an ek2. Any other
 * mode dispatches a TrackInfo through the dispatcher reached from a PlaybackSession's callback.
 */
package app.adapters;

import media.Platform;

import playback.PlaybackSession;

import player.PlayerImpl;
import player.TrackInfo;

import yads.ek2;
import yads.vw2;

public final class ExtractorRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public ExtractorRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ek2) this.first).b((vw2) this.second);
                return;
            default:
                PlaybackSession extractor = (PlaybackSession) this.first;
                TrackInfo track = (TrackInfo) this.second;
                // getClass throws at once if the session is null, before any work is done.
                extractor.getClass();
                // The empty synchronized block waits until no other thread holds the track's lock,
                // and makes that thread's writes visible before dispatching.
                synchronized (track) {
                }
                PlayerImpl.Callback callback = extractor.callback;
                int i = Platform.API_LEVEL;
                callback.outer.dispatcher.dispatch(track);
                return;
        }
    }
}
