package app.ui.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.R

object PromptsDialog {
    /** Asks before clearing chats: "clear" runs [onConfirm], "cancel" only closes. */
    fun create(context: Context, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.confirm_action)
            .setMessage(R.string.clear_chats_message)
            .setPositiveButton(R.string.clear_chats) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
