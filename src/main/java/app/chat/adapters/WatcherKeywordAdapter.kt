/*
 * Lists watcher keywords as cards, each bound to one WAWatcherKeyword. The image and the card each
 * get a listener made from the adapter and the row's position, and the image listener also
 * receives the holder. fragment stays null until the caller sets it, and the menu listener checks
 * it before acting.
 */
package app.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui2.CardItemBinding
import app.ui2.CardLabelItemBinding
import com.google.android.material.card.MaterialCardView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment
import app.model.WAWatcherKeyword

class WatcherKeywordAdapter(
    val activity : FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = emptyList<WAWatcherKeyword>()
    var fragment : WhatsWatcherFragment? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, so the cast holds for the single view type.
        val keywordHolder = holder as WatcherKeywordViewHolder
        val item = items[position]
        val itemBinding = keywordHolder.binding
        itemBinding.setData(item)
        itemBinding.image.setOnClickListener(WatcherImageClickListener(this, keywordHolder, position))
        itemBinding.card.setOnClickListener(WatcherCardClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_item, parent, false)
        // The card root must be a MaterialCardView, and the binding pairs it with the icon and
        // label views found by id.
        val binding = CardLabelItemBinding(view, view as MaterialCardView, view.findViewById(R.id.icon), view.findViewById(R.id.label))
        return WatcherKeywordViewHolder(binding)
    }


    inner class WatcherKeywordViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

}
