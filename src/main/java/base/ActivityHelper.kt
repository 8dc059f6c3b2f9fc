/*
 * One shared place for applying the app's theme to any activity.
 */
package base

import android.app.Activity
import com.talredor.iquitos.mainapp.R

object ActivityHelper {
    /** The app's theme; it must be set before setContentView to reach the inflated views. */
    fun setDefaultTheme(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
