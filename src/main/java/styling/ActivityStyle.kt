/*
 * Colours only the given activity's window, so each screen calls this itself.
 */
package styling

import android.app.Activity
import androidx.core.content.ContextCompat
import com.talredor.iquitos.mainapp.R

/** A screen with its own toolbar: the status bar takes the app's dark primary colour. */
fun applyActivityStyle(activity: Activity) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
}
