package app.chat.adapters

import app.ui.picker.F0_2
import app.ui.picker.v0_2

class AudioPlayingListener(val host:RecoveredMediasAdapter, val audioRef:kotlin.jvm.internal.D_2<F0_2>) :
    v0_2.c_2 {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Starting playback makes the host pause the other players. Stopping does nothing.
        if (isPlaying){
            host.pauseOthers(audioRef.b)
        }
    }
}
