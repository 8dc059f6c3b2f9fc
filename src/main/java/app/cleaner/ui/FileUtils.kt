/*
 * Formatting and file-list helpers: human-readable sizes, used space on the data partition, a
 * colour for each file extension, and the comparator for a sort criterion.
 */
package app.cleaner.ui

import android.os.Environment
import android.os.StatFs
import app.cleaner.files.FileDetail
import com.talredor.iquitos.mainapp.R
import java.text.DecimalFormat

object FileUtils {
    /**
     * Picks the largest 1024-based unit not above size. For example, 1536 gives 1.5 KB and 1023
     * gives 1023 byte. Negative sizes fall into the byte branch.
     */
    fun formatSize(size: Long): String {
        val K = 1024L
        val M = K * 1024
        val G = M * 1024
        val T = G * 1024
        val P = T * 1024
        val E = P * 1024
        return if (size < K) formatDecimal(size.toDouble()) + " byte" else if (K <= size && size < M) formatDecimal(size.toDouble() / K) + " KB" else if (M <= size && size < G) formatDecimal(size.toDouble() / M) + " MB" else if (G <= size && size < T) formatDecimal(size.toDouble() / G) + " GB" else if (T <= size && size < P) formatDecimal(size.toDouble() / T) + " TB" else if (P <= size && size < E) formatDecimal(size.toDouble() / P) + " PB" else if (size >= E) formatDecimal(size.toDouble() / E) + " EB" else "???"
    }

    fun formatDecimal(value: Double): String {
        // Shows up to two fraction digits and drops trailing zeros, so 3.0 gives 3. The decimal
        // separator follows the default locale.
        val df = DecimalFormat("#.##")
        return df.format(value)
    }

    val usedInternalStorage: Long
        get() {
            val statFs = StatFs(Environment.getDataDirectory().absolutePath)
            val allBlocks: Long = statFs.blockCountLong
            val blockSize: Long = statFs.blockSizeLong
            val freeBlocks: Long = statFs.availableBlocksLong
            // Available blocks exclude reserved ones, so reserved space is counted as used.
            return allBlocks * blockSize - freeBlocks * blockSize
        }

    // colour resource id matching the file extension
    fun getFileIconRes(extension: String): Int {
        // Suffix matching is case-sensitive, so a full name such as report.pdf also matches.
        return if (extension.endsWith("pdf")) R.color.file_pdf else if (extension.endsWith(
                "ppt"
            )
        ) R.color.file_ppt else if (extension.endsWith(
                "xls"
            )
        ) R.color.file_xls else if (extension.endsWith(
                "zip"
            ) || extension.endsWith("rar")
        ) R.color.file_archive else R.color.file_other
    }

    fun getComparator(criteria: String?, reversed: Boolean): Comparator<FileDetail> {
        // A null or unknown criterion falls back to DefaultComparator.
        return when (criteria) {
            "date" -> DateComparator(reversed)
            "name" -> NameComparator(reversed)
            "size" -> SizeComparator(reversed)
            else -> DefaultComparator(reversed)
        }
    }
}
