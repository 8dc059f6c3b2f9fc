package chats

import app.model.WAChatMessage

/**
 * The messages of one chat, grouped by the chat name (see ChatGrouper).
 */
data class ChatGroup(
    val chatName: String,
    val messageList: List<WAChatMessage>
)
