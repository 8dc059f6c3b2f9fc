/*
 * On a tap, toggles the chat's selection when the fragment is in selection mode, and otherwise
 * opens ChatActivity with the chat name passed as the "WAChat Name" extra. Nothing happens if no
 * fragment is attached.
 */
package app.chat.adapters

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity

class RecoveredChatClickListener(val adapter:RecoveredChatsAdapter, val position:Int) : View.OnClickListener {


    override fun onClick(view: View) {
        adapter.fragment?.apply {
            val chatName=this@RecoveredChatClickListener.adapter.chats[position].chatName
            if (isSelecting) {
                toggleSelection(position)

            }
            else{
                context?.apply {
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("WAChat Name",chatName)
                    startActivity(intent)
                }
            }
        }
    }
}
