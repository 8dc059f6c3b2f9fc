package app.cleaner.data

import android.animation.Animator
import app.cleaner.files.CleanerLiveData
import com.talredor.iquitos.cleaner.CleanerInitProvider
import encoding.UrlEncoding
import java.io.File

/**
 * type decides how target is cast: 0 as File, 1 as Animator, anything else as StringBuilder.
 */
class MediaActionHandler(val target: Any, val type: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                val context = CleanerInitProvider.appContext
                return CleanerLiveData(target as File)
            }
            1 -> {
                (target as Animator).cancel()
                return Unit
            }
            else -> {
                // value must be a Byte in this branch.
                val byte = value as Byte
                val builder = target as StringBuilder
                // Byte 32 (space) becomes %20. Bytes outside both allowed sets are
                // percent-encoded, and the rest are appended as characters.
                if (byte.toInt() == 32) {
                    builder.append("%20")
                } else if (byte !in UrlEncoding.urlAlphabet && byte !in UrlEncoding.safeChars) {
                    builder.append(UrlEncoding.percentEncode(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                return Unit
            }
        }
    }

}
