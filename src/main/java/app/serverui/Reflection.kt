package app.serverui

import java.io.InputStream
import java.io.OutputStream

/** Stream helpers. */
object Reflection {
    /** Copies all of [input] to [output]; returns the number of bytes copied. */
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
