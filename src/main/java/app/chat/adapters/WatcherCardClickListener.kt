/*
 * Opens KeywordChatActivity for the card at the bound position. It passes the keyword text and
 * whether the keyword is being monitored as extras, under plain string keys that the receiving
 * screen must match.
 */
package app.chat.adapters

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity

/**
 * A keyword card: opens the stored messages that contain the keyword.
 */
class WatcherCardClickListener(val adapter: WatcherKeywordAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val keyword = adapter.items[position]
        val intent = Intent(adapter.activity, KeywordChatActivity::class.java)
        intent.putExtra("Keyword Name", keyword.keyword)
        intent.putExtra("Monitoring Status", keyword.isMonitoring)
        adapter.activity.startActivity(intent)
    }
}
