/*
 * Long presses drive the chat list's selection mode through the fragment. Returning true consumes
 * the press, so no ordinary click follows. With no fragment attached, nothing changes.
 */
package app.chat.adapters

import android.view.View

/**
 * A long press on a chat card starts the selection with that chat, or toggles it when a selection
 * is already open.
 */
class RecoveredChatLongClickListener(val adapter: RecoveredChatsAdapter, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.fragment?.apply {
            if (!isSelecting) startSelection()
            toggleSelection(position)
        }
        return true
    }
}
