package app.cleaner.data

import android.animation.Animator
import app.cleaner.files.CleanerLiveData
import java.io.File

/**
 * type decides how target is cast: 0 as File, anything else as Animator.
 */
class MediaActionHandler(val target: Any, val type: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                return CleanerLiveData(target as File)
            }
            else -> {
                (target as Animator).cancel()
                return Unit
            }
        }
    }

}
