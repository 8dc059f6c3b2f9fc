package app.ui.prompts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.R

object PromptDialogs {
    /**
     * The prompt before the folder picker: it says which folder to choose; "continue" runs
     * [handler], "cancel" only closes it.
     */
    @JvmStatic
    fun create(context: Context, handler: (DialogInterface, Int) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.medias_folder_prompt_title)
            .setMessage(R.string.medias_folder_prompt_message)
            .setPositiveButton(R.string.medias_folder_prompt_ok) { dialog, which -> handler(dialog, which) }
            .setNegativeButton(R.string.medias_cancel, null)
            .create()
}
