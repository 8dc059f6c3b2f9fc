/*
 * Adapts the channel to java.io.InputStream: a read returns -1 when i() is true, and otherwise, if
 * f() is exhausted, first passes a BlockingWaitCoroutine to rf.f_2.e.
 */
package app.io.bridge

import java.io.InputStream
import kotlin.math.min

internal class ChannelInputStream(
    private val channel: io.ktor.utils.io.f_2,
) : InputStream() {
    override fun read(): Int {
        if (channel.i()) return -1
        if (channel.f().exhausted()){
             rf.f_2.e { BlockingWaitCoroutine(channel).waitForChannel() }
        }

        if (channel.i()) return -1

        // Masking keeps bytes in 0..255, so byte -1 becomes 255 and only -1 signals end.
        return channel.f().readByte().toInt() and 0xFF
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (channel.i()) return -1
        if (channel.f().exhausted()) {
             rf.f_2.e { BlockingWaitCoroutine(channel).waitForChannel() }
        }

        val avail = J7.c_2.e(channel)
        val want = min(avail, len)
        val n = channel.f().b(off, b, off + want)
        if (n < 0) {
            // A negative count yields -1 only when i() is true, and otherwise 0.
            return if (channel.i()) -1 else 0
        }
        return n
    }
    override fun close() {
        J3.a_2.b(channel)
    }
}
