package logging

import android.util.Log

object Logger {
    fun log(message: String, throwable: Throwable?) {
        Log.d("Logger", message, throwable)
    }
}
