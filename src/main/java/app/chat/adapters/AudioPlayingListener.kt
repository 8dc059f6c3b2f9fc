/*
 * Whenever this player starts playing, asks the host adapter through pauseOthers to pause other
 * players; pausing triggers nothing.
 */
package app.chat.adapters

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class AudioPlayingListener(val host:RecoveredMediasAdapter, val player: ExoPlayer) :
    Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying){
            host.pauseOthers(player)
        }
    }
}
