/*
 * On a long press, opens a cancellable dialog titled with the message text that offers copy, a
 * middle action and delete. The middle item reads restore for a deleted message and hide
 * otherwise. Taps go through ActionClickListener to MessageActionListener, whose indices 0 to 2
 * follow this order.
 */
package app.chat.adapters

import android.view.View
import com.talredor.iquitos.mainapp.R
import app.ui.prompts.ActionClickListener

class MessageLongClickListener(val adapter:ChatMessagesAdapter, val position:Int):View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
      adapter.activity?.apply {
          val actions =
              if (adapter.messages[position].isDeleted){
                  arrayOf(
                      getString(R.string.copy),
                      getString(R.string.restore_message),
                      getString(R.string.delete)
                  )
              }
              else{
                  arrayOf(
                      getString(R.string.copy),
                      getString(R.string.hide_message),
                      getString(R.string.delete)
                  )
              }
          androidx.appcompat.app.AlertDialog.Builder(this)
              .setTitle(adapter.messages[position].text)
              .setCancelable(true)
              .setItems(actions,
                  ActionClickListener(MessageActionListener(adapter,position,this))).show()
      }
        // Returning true marks the long press as consumed, even when no activity is attached and
        // no dialog opened.
        return true
    }
}
