package app.chat.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.talredor.iquitos.mainapp.R
import app.chat.actions.DeleteMessage
import app.chat.actions.HideMessage
import app.chat.actions.RestoreMessage
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import kotlinx.coroutines.launch

/**
 * Handles a choice from the long-press action list. which is the index of the chosen entry.
 */
class MessageActionListener(val adapter:ChatMessagesAdapter, val position:Int,val activity: ChatActivity): Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        val messagesAdapter=adapter
        val index=position
        when(which){
            // Copies the message text to the clipboard as plain text and confirms with a short
            // toast.
            0 ->{
                val text=messagesAdapter.messages[index].text
                val cl=ClipData.newPlainText("text",text)
                val manager=activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(cl)
                Toast.makeText(activity,activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            // Slot 1 restores a deleted message and hides any other, matching the labels built in
            // MessageLongClickListener.
            1 ->{
                if (messagesAdapter.messages[index].isDeleted){
                    // These actions launch with chatActivity as receiver, not the activity passed
                    // in. If chatActivity is null, nothing is launched.
                    messagesAdapter.chatActivity?.apply {
                        launch(
                            block = RestoreMessage(this,messagesAdapter.messages[index])
                        )

                    }
                }
                else{
                    messagesAdapter.chatActivity?.apply {
                        launch(block = HideMessage(this,messagesAdapter.messages[index]))
                    }
                }
            }
            2 ->{
                messagesAdapter.chatActivity?.apply {
                    launch(block = DeleteMessage(this,messagesAdapter.messages[index]))
                }
            }
        }
    }
}
