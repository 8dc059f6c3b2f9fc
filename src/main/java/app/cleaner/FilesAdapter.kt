/*
 * Lists the files of one media type, each with a checkbox for selection, as thumbnail cells for
 * image-like types and as file rows otherwise. The fileType given at construction fixes the view
 * type of every position through getItemViewType. onCreateViewHolder uses that view type to pick
 * the layout and holder, and onBindViewHolder uses it to pick the matching binding branch. items
 * must hold a List of FileDetail. Each bound row gets listeners that carry this adapter together
 * with its item or URI, and those listener classes handle clicks and check changes.
 */
package app.cleaner

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.files.FileDetail
import app.cleaner.files.MediaType
import app.cleaner.ui.FileUtils
import com.bumptech.glide.Glide
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import androidx.core.content.ContextCompat
import de.hdodenhof.circleimageview.CircleImageView
import imageload.ImageLoadOptions
import java.util.NoSuchElementException

class FilesAdapter(val context: Context?, val fileType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var fragment: CleanerFilesFragment? = null
    /**
     * Typed as Any, but every read casts it to a List, so assigning anything else fails with a
     * ClassCastException at the next count or bind.
     */
    var items: Any = emptyList<FileDetail>()

    override fun getItemCount(): Int {
        return (items as List<*>).size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // Image, wallpaper, video and GIF share the thumbnail layout; any other view type gets
            // the file row.
            MediaType.IMAGE.value, MediaType.WALLPAPER.value, MediaType.VIDEO.value, MediaType.GIF.value -> {

                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.cleaner_image_item, parent, false)

                // The holder's lateinit views are filled right after construction, before it is
                // returned, so binding can rely on them.
                ImageHolder(view).apply {
                    imageView = view.findViewById(R.id.image)
                    view.findViewById<CardView>(R.id.card)
                    checkBox = view.findViewById(R.id.check)
                    badgeView = view.findViewById(R.id.badge)
                }
            }
            else -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.cleaner_file_item, parent, false)
                FileHolder(view).apply {
                    nameView = view.findViewById(R.id.type)
                    sizeView = view.findViewById(R.id.size)
                    extensionView = view.findViewById(R.id.extension)
                    dateView = view.findViewById(R.id.date)
                    cardView = view.findViewById(R.id.card)
                    checkBox = view.findViewById(R.id.check)
                    iconView = view.findViewById(R.id.icon)
                    view.findViewById<ImageView>(R.id.file_image)
                }
            }
        }

    }

    // Every item uses the view type of the adapter's file type.
    override fun getItemViewType(position: Int): Int {
        // Scans the MediaType values for one equal to fileType and returns that same value. For
        // example, a fileType equal to MediaType.VIDEO.value gives that value for every position.
        for (mediaType in MediaType.values().iterator()) {
            if (mediaType.value == fileType) return mediaType.value
        }
        // A fileType that matches no MediaType value throws on the first view-type request, so no
        // row can be created.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Must list the same four types as onCreateViewHolder, because the branch choice decides
        // which holder cast follows.
        if (getItemViewType(position) == MediaType.IMAGE.value || getItemViewType(position) == MediaType.WALLPAPER.value
            || getItemViewType(position) == MediaType.VIDEO.value || getItemViewType(position) == MediaType.GIF.value
        ) {
            val imageHolder = holder as ImageHolder
            val file = (items as List<FileDetail>)[position]
            // A non-empty document URI is preferred; otherwise the plain file path is loaded. A
            // null documentUri throws here.
            val uri: String = if (file.documentUri!!.isNotEmpty()) {
                file.documentUri.toString()
            } else {
                file.filePath.toString()
            }

            val imageView = imageHolder.imageView
            // Without a context no image request is made, and the view is left as the previous
            // bind set it.
            context?.let {
                val request = Glide.with(it).`as`(Drawable::class.java).load(uri)
                    .apply(ImageLoadOptions.defaults())
                val placeholder = Glide.with(it).`as`(Drawable::class.java)
                // The placeholder shows when the file cannot be decoded (a builder of its own: load
                // returns the same builder, and a builder that is its own error request recurses).
                request.error(placeholder.load(R.drawable.cleaner_placeholder))
                    .into(imageView)
            }
            // The click listener receives the same string that was loaded, whether that is the URI
            // or the path.
            imageView?.setOnClickListener(ImageClickListener(this, uri))
            // Still images (image and wallpaper) get no badge; video and GIF cells show it.
            imageHolder.badgeView?.visibility = if ((getItemViewType(position) == MediaType.IMAGE.value) or (getItemViewType(
                    position
                ) == MediaType.WALLPAPER.value)
            ) View.GONE else View.VISIBLE
            // The old listener is removed before the checked state is set, because otherwise a
            // recycled holder would report this programmatic change to the previous item's
            // listener. A null isSelected counts as unchecked.
            imageHolder.checkBox.setOnCheckedChangeListener(null)
            imageHolder.checkBox.isChecked = file.isSelected == true
            imageHolder.checkBox.setOnCheckedChangeListener(ImageCheckedListener(this, imageHolder, file))

        } else {
            val fileHolder = holder as FileHolder
            val item = (items as List<FileDetail>)[position]
            fileHolder.nameView.text = item.fileName
            // fileSize is converted to Long before formatting.
            fileHolder.sizeView.text = Formatter.formatShortFileSize(
                context, item.fileSize.toLong()
            )
            fileHolder.extensionView.text = item.extension
            // lastModified is shown exactly as its toString gives it, with no date formatting.
            fileHolder.dateView.text = item.lastModified.toString()
            // getFileIconRes gives a colour: the icon's circle and the extension text take it.
            // ContextCompat.getColor is only called with a non-null context.
            if (context != null) {
                fileHolder.iconView.circleBackgroundColor = ContextCompat.getColor(
                    context, FileUtils.getFileIconRes(item.extension)
                )
                fileHolder.extensionView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        FileUtils.getFileIconRes(item.extension)
                    )
                )
            }

            // Uses the same order as the image branch (detach, set, reattach), so rebinding a
            // recycled row fires no check change.
            fileHolder.checkBox.setOnCheckedChangeListener(null)
            fileHolder.checkBox.isChecked = item.isSelected == true
            fileHolder.checkBox.setOnCheckedChangeListener(
                FileCheckedListener(
                    this,
                    fileHolder,
                    item
                )
            )

            // Tapping anywhere on the card, not only the checkbox, goes to FileClickListener with
            // this row's item.
            fileHolder.cardView.setOnClickListener(
                FileClickListener(
                    this,
                    item
                )
            )
        }
    }

    /**
     * Views for a file row, filled in by onCreateViewHolder.
     */
    inner class FileHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        lateinit var nameView: TextView
        lateinit var sizeView: TextView
        lateinit var extensionView: TextView
        lateinit var dateView: TextView
        lateinit var cardView: CardView
        lateinit var checkBox: CheckBox
        lateinit var iconView: CircleImageView
    }

    /**
     * Views for a thumbnail cell; badgeView is shown only for video and GIF.
     */
    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        lateinit var imageView: ImageView
        lateinit var badgeView: ImageView
        lateinit var checkBox: CheckBox
    }
}
