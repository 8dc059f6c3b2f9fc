package app.data.cache

import androidx.lifecycle.MediatorLiveData
import app.model.WAChatMessage
import chats.ChatGroup

/**
 * Groups messages by name, keeping names in first-seen order, and publishes the groups as
 * the value of resultLiveData.
 */
class ChatGrouper(private val resultLiveData: MediatorLiveData<List<ChatGroup>>): Function1<List<WAChatMessage>?, Unit> {
    override fun invoke(chatMessages: List<WAChatMessage>?) {
        val chatGroups = chatMessages!!.groupBy { it.name }
            .map { (name, messages) -> ChatGroup(name, messages) }
        resultLiveData.value = chatGroups
    }
}
