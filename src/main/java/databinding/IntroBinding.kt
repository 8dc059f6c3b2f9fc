package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** Views of the intro's last slide (notification access, notifications, autostart, battery, terms). */
class IntroBinding(
    val root: ConstraintLayout,
    val batteryButton: MaterialButton,
    val autostartButton: MaterialButton,
    val btnWarmSettings: MaterialButton,
    val btnAllowNotifications: MaterialButton,
    val batteryOptimizationLayout: ConstraintLayout,
    val autostartLayout: ConstraintLayout,
    val notificationPermissionLayout: ConstraintLayout,
    val tvTnC: TextView,
    val tvTrigger: TextView,
    val tvNotificationPermissionDescription: TextView
)
