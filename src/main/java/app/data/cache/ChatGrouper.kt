package app.data.cache

import androidx.lifecycle.A_2
import app.model.WAChatMessage
import chats.ChatGroup

/**
 * Groups messages by name, keeping names in first-seen order, and publishes the groups through
 * resultLiveData.l.
 */
class ChatGrouper(private val resultLiveData: A_2<List<ChatGroup>>): Function1<List<WAChatMessage>?, Unit> {
    override fun invoke(chatMessages: List<WAChatMessage>?) {
        val chatGroups = chatMessages!!.groupBy { it.name }
            .map { (name, messages) -> ChatGroup(name, messages) }
        resultLiveData.l(chatGroups)
    }
}
