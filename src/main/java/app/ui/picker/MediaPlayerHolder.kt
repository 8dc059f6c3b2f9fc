package app.ui.picker

import com.google.android.exoplayer2.ExoPlayer

/** The player of one preview page. */
class MediaPlayerHolder(val player: ExoPlayer) {
    fun setPlaying(playing: Boolean) {
        player.playWhenReady = playing
    }

    fun release() {
        player.release()
    }
}
