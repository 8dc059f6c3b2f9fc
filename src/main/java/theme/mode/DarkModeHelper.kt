/*
 * Forces the light theme per activity by overriding its local night mode.
 */
package theme.mode

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The screens are drawn for the light theme only.
 */
object DarkModeHelper {
    fun disableDarkMode(activity: AppCompatActivity) {
        activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }
}
