/*
 * Fills the list of recovered chat cards, binding each with its chat group as header and the
 * group's last message as data. The fragment and selectedChats are set from outside. Taps and long
 * presses on a card go to listeners holding this adapter and the row position, and the fragment's
 * selection state decides what a tap does. Changes to chats or selectedChats show only after rows
 * are rebound.
 */
package app.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import chats.ChatGroup
import app.ui2.ProductItemBinding
import app.ui2.ProductItemCardBinding
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment

/**
 * One card per ChatGroup. Cards whose group is in selectedChats are painted grey and the rest
 * white. The title letter comes from the chat name; a chat holding a deleted message shows its mark.
 */
class RecoveredChatsAdapter(val context:Context?,val lifecycleOwner:androidx.lifecycle.LifecycleOwner?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var chats:List<ChatGroup>
    var fragment:RecoveredChatsFragment?=null
    var selectedChats:List<ChatGroup> = emptyList()

    init {
        chats=emptyList()
    }

    override fun getItemCount(): Int {
       return chats.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = RecoveredChatViewHolder(ProductItemCardBinding(LayoutInflater.from(parent.context).inflate(R.layout.product_item, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecoveredChatViewHolder) {
                holder.apply {
                    val chatGroup=chats[position]
                    binding.setHeader(chatGroup)
                    // last() throws NoSuchElementException on an empty messageList, so each group
                    // must hold at least one message.
                    binding.setData(chatGroup.messageList.last())
                    val card=binding.card
                    card.setOnClickListener(RecoveredChatClickListener(this@RecoveredChatsAdapter,position))
                    // Show the first character of the chat name, or "*" for an empty name
                    try {
                     // codePointAt keeps a surrogate pair together, so a first character outside
                     // the basic plane shows whole. An empty name throws
                     // StringIndexOutOfBoundsException, which the catch below handles.
                     val letter=chatGroup.chatName.codePointAt(0)
                        binding.titleView.text= String(Character.toChars(letter))
                    }catch (ex:IndexOutOfBoundsException){
                        binding.titleView.text="*"
                    }
                    val c=context
                    if (c != null) {
                        // Matching uses ChatGroup equality. Both branches set a colour, so a
                        // recycled card does not keep the previous row's shade while a context is
                        // present.
                        if (selectedChats.contains(chats[position])){
                            card.setCardBackgroundColor(ContextCompat.getColor(c, R.color.grey))
                        }
                        else{
                            card.setCardBackgroundColor(ContextCompat.getColor(c, R.color.white))
                        }
                    }
                    binding.root.findViewById<View>(R.id.image).visibility =
                        if (chatGroup.messageList.any { it.isDeleted }) View.VISIBLE else View.GONE
                    card.setOnLongClickListener(RecoveredChatLongClickListener(this@RecoveredChatsAdapter,position))
                }
        }
    }


    /**
     * There is a single view type, so the holder type check in onBindViewHolder always matches.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class RecoveredChatViewHolder(val binding:ProductItemBinding): RecyclerView.ViewHolder(binding.root)

}
