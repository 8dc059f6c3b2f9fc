/*
 * Routes invoke by the int type: 0 and 1 cast target and obj and pass both to static helpers, and
 * any other value hands target to obj's onVideoSizeChanged. apply logs the event's type name, then
 * returns the UTF-8 bytes of the string T_2.b.a builds for it.
 */
package app.adapters

import N5.g_2
import U8.S_2
import U8.T_2
import android.util.Log
import g2.K_2
import j2.j_2
import yads.af_2
import yads.ce2
import yads.kb0
import yads.me2
import yads.mf1
import yads.ye_2
import yads.zn0

class MultiHandler(val target: Any?, val type: Int) : mf1, g_2, j_2.a_2 {
    /**
     * Always produces type 3, so invoke takes the else branch; eventTime is not kept.
     */
    constructor(eventTime: q2.b_2.a_2, videoSize: K_2) : this(videoSize, 3)

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> kb0.e(target as ye_2, obj as af_2)
            1 -> zn0.c(target as ce2, obj as me2)
            else -> {
                val videoSize = target as K_2
                (obj as q2.b_2).onVideoSizeChanged(videoSize)
                videoSize.a
            }
        }
    }

    override fun apply(obj: Any?): Any {
        val event = obj as S_2
        val json = T_2.b.a(event)
        Log.d("FirebaseSessions", "Session Event Type: ${event.a.name}")
        return json.toByteArray(Charsets.UTF_8)
    }
}
