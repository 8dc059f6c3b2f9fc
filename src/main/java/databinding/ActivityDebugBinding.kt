package databinding

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_debug, found by DebugActivity itself. */
class ActivityDebugBinding(
    val root: ConstraintLayout,
    val btnInsert: Button,
    val btnRefresh: Button,
    val etChatCount: EditText,
    val etMessageCount: EditText,
    val etTimestamp: EditText,
    val tvCount: TextView
)
