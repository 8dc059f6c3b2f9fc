package app.help

import android.text.SpannableStringBuilder

/** One FAQ entry of the help screen: its title and its (possibly linked) answer. */
data class HelpItem(val title: String, val text: SpannableStringBuilder)
