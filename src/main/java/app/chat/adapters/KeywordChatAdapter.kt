/*
 * Lists chat messages that matched one keyword as cards. Each card binds a message with the
 * keyword name as its title. A tap goes to a click listener built from the adapter and the row's
 * position. The caller replaces items wholesale, and assigning items does not itself notify the
 * RecyclerView.
 */
package app.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.CardTitleItemBinding
import app.ui2.ListItemKeywordMessageBinding
import com.google.android.material.card.MaterialCardView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import app.model.WAChatMessage

class KeywordChatAdapter(
    val activity : KeywordChatActivity,
    val keywordName : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = emptyList<WAChatMessage>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a KeywordViewHolder, so the cast holds for
        // the single view type.
        val keywordHolder = holder as KeywordViewHolder
        val item = items[position]
        val itemBinding = keywordHolder.binding
        itemBinding.setData(item)
        itemBinding.setTitle(keywordName)
        itemBinding.card.setOnClickListener(ChatClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_title_item, parent, false)
        // The binding is built by hand from the inflated card, whose root must be a
        // MaterialCardView, plus three text views found by id.
        val binding = ListItemKeywordMessageBinding(view, view as MaterialCardView, view.findViewById(R.id.titleView),
            view.findViewById(R.id.subtitleView), view.findViewById(R.id.footerView))
        return KeywordViewHolder(binding)
    }


    inner class KeywordViewHolder(val binding: CardTitleItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

}
