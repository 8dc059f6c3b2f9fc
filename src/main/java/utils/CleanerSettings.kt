/*
 * Keeps the cleaner's settings in its own private preferences file, cleaner_settings.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import com.talredor.iquitos.cleaner.CleanerInitProvider

/**
 * The cleaner's stored settings.
 */
object CleanerSettings {

    /**
     * Looked up anew from the init provider's context on every access.
     */
    private val preferences: SharedPreferences
        get() = CleanerInitProvider.appContext.getSharedPreferences("cleaner_settings", Context.MODE_PRIVATE)

    /**
     * The WhatsApp media folder tree the user granted to the cleaner (API 30+); "" when none.
     */
    var cacheTreeUri: String
        get() = preferences.getString("cache_tree_uri", "") ?: ""
        set(value) = preferences.edit().putString("cache_tree_uri", value).apply()
}
