/*
 * Groups small helpers: a parallelism check, a chooser intent that shares one file through a
 * FileProvider URI with a MIME type picked from its extension, and a way to make an AnimatorSet
 * last as long as its longest child.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import kotlin.math.max

object FileShareUtils {

    /**
     * Throws IllegalArgumentException for zero or negative values; 1 and above pass.
     */
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    fun createShareIntent(context: Context,title:String, file: File): Intent {
        // Needs a FileProvider registered under this authority whose paths cover the file,
        // otherwise getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(context, "com.talredor.iquitos.mainapp.provider", file)
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            // Lets the receiving app read the content URI without holding any storage permission
            // itself.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = when {
                file.path.endsWith(".doc", true) || file.path.endsWith(".docx", true) ->
                    "application/msword"
                file.path.endsWith(".pdf", true) -> "application/pdf"
                file.path.endsWith(".ppt", true) || file.path.endsWith(".pptx", true) ->
                    "application/vnd.ms-powerpoint"
                file.path.endsWith(".xls", true) || file.path.endsWith(".xlsx", true) ->
                    "application/vnd.ms-excel"
                file.path.endsWith(".zip", true) -> "application/zip"
                file.path.endsWith(".rar", true) -> "application/x-rar-compressed"
                file.path.endsWith(".rtf", true) -> "application/rtf"
                file.path.endsWith(".wav", true) -> "audio/x-wav"
                file.path.endsWith(".mp3", true) -> "audio/mpeg"
                file.path.endsWith(".opus", true) || file.path.endsWith(
                    ".ogg",
                    true
                ) -> "audio/ogg"
                file.path.endsWith(".amr", true) -> "audio/amr"
                file.path.endsWith(".gif", true) -> "image/gif"
                file.path.endsWith(".jpg", true) || file.path.endsWith(".jpeg", true) -> "image/jpeg"
                file.path.endsWith(".png", true) -> "image/png"
                file.path.endsWith(".webp", true) -> "image/webp"
                file.path.endsWith(".txt", true) -> "text/plain"
                file.path.endsWith(".3gp", true) || file.path.endsWith(".mpg", true) ||
                        file.path.endsWith(".mpeg", true) || file.path.endsWith(".mpe", true) ||
                        file.path.endsWith(".mp4", true) || file.path.endsWith(".avi", true) -> "video/*"
                else -> "*/*"
            }
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }
        // Wraps the send intent so the user picks a target each time, with title shown as the
        // chooser heading.
        return Intent.createChooser(sendIntent, title)
    }


    /**
     * Plays items together, led by a filler animator lasting until the latest child ends; e.g.
     * children with delay 100 and duration 300, and delay 0 and duration 200, give a 400 ms
     * filler. The caller's list is changed, gaining the filler at index 0.
     */
    fun playTogetherWithDelay(animatorSet: AnimatorSet, items: ArrayList<Animator>) {
        var maxStartDelayPlusDuration: Long = 0
        for (item in items) {
            maxStartDelayPlusDuration = max(
                maxStartDelayPlusDuration,
                item.startDelay + item.duration
            )
        }
        // Animating from 0 to 0 changes nothing visible; the filler only holds the set open for
        // the computed duration.
        val animatorDelay = ValueAnimator.ofInt(0, 0).apply {
            duration = maxStartDelayPlusDuration
        }
        items.add(0, animatorDelay)
        animatorSet.playTogether(items)
    }

}
