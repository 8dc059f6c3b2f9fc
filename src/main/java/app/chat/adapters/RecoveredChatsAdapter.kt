package app.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.chats.ChatGroup
import app.ui2.ProductItemBinding
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment

/**
 * One card per ChatGroup. Cards whose group is in selectedChats are painted grey and the rest
 * white. The title letter comes from the chat name.
 */
class RecoveredChatsAdapter(val context:Context?,val lifecycleOwner:androidx.lifecycle.t_2?) :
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
    ): RecyclerView.ViewHolder = RecoveredChatViewHolder(G1.d_2.a(R.layout.product_item, LayoutInflater.from(parent.context), parent) as ProductItemBinding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecoveredChatViewHolder) {
                holder.apply {
                    val chatGroup=chats[position]
                    binding.header=chatGroup
                    val item=chats[position]
                    binding.data=Id.z_2.T(item.messageList)
                    val clickListener=RecoveredChatClickListener(this@RecoveredChatsAdapter,position)
                    val card=binding.card
                    card.setOnClickListener(clickListener)
                    // Show the first character of the chat name, or "*" for an empty name
                    try {
                     // codePointAt takes a whole code point, so a surrogate pair such as an emoji
                     // is not split. An empty name throws IndexOutOfBoundsException.
                     val letter=item.chatName.codePointAt(0)
                        binding.titleView.text= String(Character.toChars(letter))
                    }catch (ex:IndexOutOfBoundsException){
                        binding.titleView.text="*"
                    }
                    val c=context
                    if (c != null) {
                        // contains relies on ChatGroup equality. Both branches set a colour, so a
                        // recycled card takes the state of its new row.
                        if (selectedChats.contains(chats[position])){
                            card.setCardBackgroundColor(l1.a_2.getColor(c, R.color.grey))
                        }
                        else{
                            card.setCardBackgroundColor(l1.a_2.getColor(c, R.color.white))
                        }
                    }
                    card.setOnLongClickListener(RecoveredChatLongClickListener(this@RecoveredChatsAdapter,position))
                }
        }
    }


    /**
     * There is a single view type. onBindViewHolder still checks the holder class before binding.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class RecoveredChatViewHolder(val binding:ProductItemBinding): RecyclerView.ViewHolder(binding.root)

}
