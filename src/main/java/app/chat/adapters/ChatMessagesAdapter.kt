/*
 * Shows a list of chat messages, one bound row per message. When a search query is given, it
 * paints a background highlight over the first case-insensitive match in each row's text. The
 * messages list starts empty and is replaced from outside. Each bind attaches a long-click
 * listener carrying the row position, and that listener opens the message action menu.
 */
package app.chat.adapters

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import app.ui2.ConstraintItemBinding
import app.ui2.ListItemChatMessageBinding
import app.model.WAChatMessage
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity

class ChatMessagesAdapter(
    val activity: ChatActivity?,
    val searchQuery:String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Also indexed by the position stored in MessageLongClickListener and MessageActionListener
     * when they run, not only during binding.
     */
    lateinit var messages:List<WAChatMessage>
    /**
     * This is separate from activity: MessageActionListener launches restore, hide and delete
     * through this field, so those actions run only once it is set.
     */
    var chatActivity:ChatActivity?=null
    init {
        messages= emptyList()
    }
    override fun getItemCount(): Int {
        return messages.size
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ChatMessageViewHolder(ListItemChatMessageBinding(LayoutInflater.from(parent.context).inflate(R.layout.constraint_item, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      (holder as ChatMessageViewHolder).apply {
          val message=messages[position]

          binding.setData(message)
          // Highlight the first match of the search query in the message text
          searchQuery?.let {
              val full=messages[position].text
              binding.titleView.text = SpannableString(full).apply {
                  // Example: text "Hello World" with query "wor" gives start 6 and end 9, so "Wor"
                  // is highlighted. With no match, start is -1 and no span is set.
                  val start=full.indexOf(searchQuery, ignoreCase = true)
                  val end=start+searchQuery.length
                  if (start >= 0 && end - 1 < full.length) {
                      // Falls back to magenta when the colour resource is missing or no activity
                      // is attached.
                      val highlight = try {
                          activity?.resources?.getColor(R.color.light_greenish)
                      } catch (e: Resources.NotFoundException) {
                          Color.MAGENTA
                      }
                      setSpan(
                          BackgroundColorSpan(highlight ?: Color.MAGENTA),
                          start,
                          end,
                          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                      )
                  }
              }
          }
          binding.layout.setOnLongClickListener(MessageLongClickListener(this@ChatMessagesAdapter,position))
      }
    }


    inner class ChatMessageViewHolder(val binding:ConstraintItemBinding): RecyclerView.ViewHolder(binding.root)
}
