/*
 * Shows one card per tracked-file category in a RecyclerView. onCreateViewHolder inflates
 * cleaner_category_item and caches its views in an ItemHolder, and onBindViewHolder fills each
 * card's count, label, size and colour-coded icon from the TrackedFile at that position in items.
 * Each card gets an ItemClickListener bound to its position. That listener reads items and
 * fragment back from this adapter when the card is tapped, so fragment must be set before taps can
 * open anything.
 */
package app.cleaner

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.data.FileCategories
import app.cleaner.files.TrackedFile
import app.cleaner.ui.FileUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import androidx.core.content.ContextCompat
import app.cleaner.files.MediaType
import de.hdodenhof.circleimageview.CircleImageView

class CleanerAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must do that. Click
     * listeners index into whatever list is current at tap time.
     */
    var items: List<TrackedFile> = emptyList()
    /**
     * ItemClickListener reads this to start the next screen; while it is null, taps on cards do
     * nothing.
     */
    var fragment: CleanerFragment? = null
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ItemHolder, so this cast holds for every holder
        // this adapter binds.
        val itemHolder = holder as ItemHolder
        val media = items[position]
        // fileCount goes in as a string format argument. With a null context, getString yields
        // null and the count text is cleared.
        itemHolder.countView?.text =
            context?.getString(R.string.cleaner_count, media.fileCount.toString())

        // Shows no label when mediaType has no entry in mediaCategories.
        itemHolder.typeView?.text = FileCategories.mediaCategories[media.mediaType] as CharSequence?
        itemHolder.sizeView?.text = context?.getString(
            R.string.cleaner_size,
            Formatter.formatShortFileSize(
                context, media.fileSize
            ).toString()
        )

        // Icon customization based on Media Type
        itemHolder.iconView?.circleBackgroundColor = ContextCompat.getColor(
            itemHolder.iconView!!.context,
            when (media.mediaType!!) {
                // The media type picks the colour, and types not listed fall back to the
                // else colour. A null mediaType throws here.
                MediaType.IMAGE -> R.color.cleaner_image
                MediaType.VIDEO -> R.color.cleaner_video
                MediaType.VOICE -> R.color.cleaner_voice
                MediaType.AUDIO -> R.color.cleaner_audio
                MediaType.GIF -> R.color.cleaner_gif
                else -> R.color.cleaner_other
            }
        )
        // The border uses the same mapping as the circle behind it, so both always show one
        // colour.
        itemHolder.iconView!!.borderColor = ContextCompat.getColor(
            itemHolder.iconView!!.context,
            when (media.mediaType!!) {
                MediaType.IMAGE -> R.color.cleaner_image
                MediaType.VIDEO -> R.color.cleaner_video
                MediaType.VOICE -> R.color.cleaner_voice
                MediaType.AUDIO -> R.color.cleaner_audio
                MediaType.GIF -> R.color.cleaner_gif
                else -> R.color.cleaner_other
            }
        )
        // This icon mapping differs from the colour one: WALLPAPER has its own icon, while GIF
        // falls to the generic icon and so appears on the GIF colour.
        itemHolder.iconView!!.setImageResource(
            when (media.mediaType!!) {
                MediaType.IMAGE -> R.drawable.ic_cleaner_image
                MediaType.VIDEO -> R.drawable.ic_cleaner_video
                MediaType.VOICE -> R.drawable.ic_cleaner_voice
                MediaType.AUDIO -> R.drawable.ic_cleaner_audio
                MediaType.WALLPAPER -> R.drawable.ic_cleaner_wallpaper
                else -> R.drawable.ic_cleaner_other
            }
        )
        // The listener keeps the position as bound now, not the holder, so it stays tied to this
        // index until the card is bound again.
        itemHolder.cardView?.setOnClickListener(ItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.cleaner_category_item, parent, false)
        val itemHolder = ItemHolder(view)
        itemHolder.typeView = view.findViewById(R.id.type)
        itemHolder.sizeView = view.findViewById(R.id.size)
        itemHolder.countView = view.findViewById(R.id.count)
        itemHolder.iconView = view.findViewById(R.id.icon)
        itemHolder.cardView = view.findViewById(R.id.card)

        return itemHolder
    }

    /**
     * Holds view references looked up once per inflated row, so each bind reuses them instead of
     * searching the layout again.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var typeView: TextView
        lateinit var sizeView: TextView
        lateinit var countView: TextView
        lateinit var iconView: CircleImageView
        lateinit var cardView: CardView
    }
}
