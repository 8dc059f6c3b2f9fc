package monitoredapps.chats

import android.graphics.drawable.Drawable

/** An installed app in a selection list: its package, label, icon and whether it is ticked. */
class AppSelectorItem(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    var isSelected: Boolean
)
