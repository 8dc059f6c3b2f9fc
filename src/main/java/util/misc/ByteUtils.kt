/*
 * Copies bytes from a source into a new array, and logs errors under a fixed tag. readByteArray
 * accepts only non-negative counts and hands off to readByteArrayOrAll. That method either
 * requires the exact count or, for -1, keeps growing its requests before sizing the array. It then
 * fills the array in a read loop.
 */
package util.misc

import android.util.Log
import java.io.EOFException
import org.kodein.di.JVMTypeToken

open class ByteUtils {

    open fun applyOffset(path: PathData, offset: Float, value: Float) {
        throw NullPointerException()
    }

    companion object {

        @JvmStatic
        fun hg.k_2.createInstance(type: JVMTypeToken<*>): hg.s_2<*> {
            return hg.s_2(u(), hg.l(this, type))
        }

        @JvmStatic
        fun logError(message: String, throwable: Exception) {
            Log.e("OMIDLIB", message, throwable)
        }

        @JvmStatic
        fun readByteArray(
            source: Ef.j_2,
            byteCount: Int
        ): ByteArray {
            // Rejecting negatives here means -1 cannot reach the read-everything path through this
            // entry point.
            require(byteCount >= 0) { "byteCount ($byteCount) < 0" }
            return readByteArrayOrAll(source, byteCount)
        }

        // A byteCount of -1 reads everything the source can provide
        @JvmStatic
        fun readByteArrayOrAll(
            source: Ef.j_2,
            byteCount: Int
        ): ByteArray {
            var size = byteCount
            if (size == -1) {
                var fetchSize = Int.MAX_VALUE.toLong()
                // Each pass doubles the request while buffer.d stays below Int.MAX_VALUE; a false
                // result from request ends the loop.
                while (source.buffer.d < Int.MAX_VALUE && source.request(fetchSize)) {
                    fetchSize *= 2
                }
                // Array sizes are Int, so a buffered total at or above Int.MAX_VALUE fails here
                // instead of overflowing toInt.
                check(source.buffer.d < Int.MAX_VALUE) { "Can't create an array of size " + source.buffer.d }
                size = source.buffer.d.toInt()
            } else {
                source.require(size.toLong())
            }
            val bytes = ByteArray(size)
            val buffer = source.buffer
            Ef.k_2.a(size.toLong(), 0L, size.toLong())
            var offset = 0
            while (offset < size) {
                // A call may return fewer bytes than asked, so offset grows by each read until it
                // reaches size; a -1 is treated as exhaustion.
                val read = buffer.b(offset, bytes, size - offset)
                if (read == -1) {
                    throw EOFException("Source exhausted before reading $size bytes. Only $offset bytes were read.")
                }
                offset += read
            }
            return bytes
        }
    }
}
