/*
 * A function object: for type 0 it builds a WhatsAppMediaRepository over the target folder; any
 * other type casts the target to Animator, cancels it and returns Unit.
 */
package app.cleaner.data

import android.animation.Animator
import app.cleaner.files.WhatsAppMediaRepository
import java.io.File

class MediaFileActionHandler(val target: Any, val type: Int) :
    Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                return WhatsAppMediaRepository(target as File)
            }
            else -> {
                (target as Animator).cancel()
                return Unit
            }
        }
    }

}
