/*
 * Opens ChatActivity for the tapped message, passing its chat name, the adapter's keyword and the
 * message text as extras. The keys are plain strings, and the receiving screen must read them
 * exactly as written here.
 */
package app.chat.adapters

import android.content.Intent
import android.view.View

/**
 * A message of the keyword chat screen: opens its chat at that message, the keyword marked.
 */
class ChatClickListener(val adapter: KeywordChatAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val message = adapter.items[position]
        val intent = Intent(adapter.activity, com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity::class.java)
        intent.putExtra("WAChat Name", message.name)
        intent.putExtra("Keyword Name", adapter.keywordName)
        intent.putExtra("Text Message", message.text)
        adapter.activity.startActivity(intent)
    }
}
