/*
 * Thin wrappers over Android debug logging.
 */
package logging

import android.util.Log

object Logger {
    fun log(message: String, throwable: Throwable?) {
        // Every message here is logged under the tag "Logger".
        Log.d("Logger", message, throwable)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
