/*
 * Turns a file's length into a short size label by dividing by 1024 once per unit. For example,
 * 1536 bytes gives "1.5 KB" and 700 bytes gives "700 B".
 */
package app.util

import java.io.File
import java.util.Locale

object FileSizeFormatter {
    /** Size of the file at [path] in B, KB, MB or GB (units of 1024), e.g. "1.5 MB"; 0 B if it is missing. */
    fun formatFromPath(path: String): String {
        val file = File(path)
        var size = if (file.isFile) file.length().toDouble() else 0.0
        val units = arrayOf("B", "KB", "MB", "GB")
        var unit = 0
        // The loop stops at GB, so 3 TB prints as "3072.0 GB". A directory counts as missing.
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${size.toLong()} B" else String.format(Locale.US, "%.1f %s", size, units[unit])
    }
}
