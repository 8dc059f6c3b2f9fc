/*
 * Builds the file name by appending ".settings" to the package name.
 */
package preferences

import android.content.Context

/**
 * Name of the settings' own preferences file, beside the default one.
 */
object PreferenceFileName {
    fun get(context: Context): String = context.packageName + ".settings"
}
