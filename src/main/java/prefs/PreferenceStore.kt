/*
 * Shared holder for the settings' SharedPreferences, plus a helper that logs type mismatches.
 */
package prefs

import android.content.SharedPreferences
import android.util.Log

/**
 * Holds the preferences that the settings delegates read and write.
 */
class PreferenceStore {
    /**
     * Must be assigned before first use, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        /** A stored value of another type is logged and the default is used. */
        fun logTypeMismatch(key: String, type: String, exception: ClassCastException) {
            Log.w("PreferenceStore", "Preference $key is not a $type", exception)
        }
    }
}
