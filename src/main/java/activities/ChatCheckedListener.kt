/*
 * Re-renders the chat screen on every flip of the filter chip, because showChatMessages reads the
 * chip's checked state itself when it filters.
 */
package activities

import android.widget.CompoundButton
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity

/** The chip filter of the chat screen: checked shows only the deleted messages. */
class ChatCheckedListener(private val activity: ChatActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.showChatMessages()
    }
}
