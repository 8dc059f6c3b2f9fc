/*
 * Handles a choice from the message action dialog by the tapped item index, whose order matches
 * the items built in MessageLongClickListener. Index 0 copies the message text to the clipboard
 * and shows a toast, 1 restores a deleted message or hides a kept one, and 2 deletes it. The
 * message is looked up in the adapter's list by the position captured at creation. Restore, hide
 * and delete are launched as coroutines on the adapter's chatActivity, so they are skipped while
 * that field is null; any other index does nothing.
 */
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

class MessageActionListener(val adapter:ChatMessagesAdapter, val position:Int,val activity: ChatActivity): Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when(which){
            0 ->{
                val text=adapter.messages[position].text
                val clip=ClipData.newPlainText("text",text)
                val manager=activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(clip)
                Toast.makeText(activity,activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            1 ->{
                if (adapter.messages[position].isDeleted){
                    adapter.chatActivity?.apply {
                        launch(
                            block = RestoreMessage(this,adapter.messages[position])
                        )

                    }
                }
                else{
                    adapter.chatActivity?.apply {
                        launch(block = HideMessage(this,adapter.messages[position]))
                    }
                }
            }
            2 ->{
                adapter.chatActivity?.apply {
                    launch(block = DeleteMessage(this,adapter.messages[position]))
                }
            }
        }
    }
}
