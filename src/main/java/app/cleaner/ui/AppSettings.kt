/*
 * Exposes app settings as Kotlin properties backed by two preference files: the default shared
 * preferences wrapped in preferenceStore, and a private file named by PreferenceFileName. Most
 * settings are delegated to preference objects keyed by resource strings and created in
 * declaration order as the object initializes. documentTreeLocation alone is read and written by
 * hand and keeps both files in step.
 */
package app.cleaner.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import app.ui.PreferenceDelegates
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import preferences.PreferenceFileName
import prefs.PreferenceProvider
import prefs.PreferenceStore

object AppSettings : PreferenceDelegates() {
    private val resources: Resources = App.res

    /**
     * Wraps the default shared preferences of the provider's context. documentTreeLocation reads
     * it only as a fallback.
     */
    internal val preferenceStore = PreferenceStore().apply {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PreferenceProvider.get().context)
    }

    private val sharedPreferences: SharedPreferences = run {
        val context: Context = App.getInstance()
        // The file is readable only by this app.
        context.getSharedPreferences(PreferenceFileName.get(context), Context.MODE_PRIVATE)
    }

    /**
     * Reading or assigning firstStart goes through this delegate, and its default is true.
     */
    internal val firstStartPref = BooleanPreference(this, resources.getString(R.string.pref_key_first_start), true);

    var firstStart: Boolean by firstStartPref
    private val  autostartDirectMessagePref = BooleanPreference(
        this,
        resources.getString(R.string.pref_key_autostart_direct_message_on_startup),
        false
    )
    var autostartDirectMessageOnStartup: Boolean by autostartDirectMessagePref
    private val countKeywordPref = IntPreference(
        this,
        resources.getString(R.string.pref_key_count_keyword),
        0
    )
    var countKeyword: Int by countKeywordPref

    private val darkModePref = StringPreference(
        this,
        resources.getString(R.string.pref_key_dark_mode),
        "system_default"
    )

    var darkMode: String by darkModePref

    init {
        // key of the developer mode preference
        resources.getString(R.string.pref_key_developer_mode)
    }

    /**
     * Unlike the other keys, this one is a literal string rather than a resource string.
     */
    private val lastSessionAppPref = StringPreference(
        this,
        "last_session_app",
        "com.whatsapp"
    )
    var lastSessionAppId: String by lastSessionAppPref

    private val userSessionCountPref = IntPreference(
        this,
        resources.getString(R.string.pref_key_session_count),
        1
    )
    var userSessionCount: Int by userSessionCountPref

    init {
        // keys of the first WhatsDeleted start and keyboard preferences
        resources.getString(R.string.pref_key_first_app_start)
        resources.getString(R.string.pref_key_keyboard)
    }

    /**
     * The private file takes precedence. When it holds nothing, the value comes from
     * preferenceStore and, if non-empty, is copied into the private file. Example: if the private
     * file is empty and the store holds X, the getter returns X and writes X back, so the next
     * read finds X in the private file alone.
     */
    var documentTreeLocation: String?
        get() {
            var location: String? = sharedPreferences.getString("document_tree_location", "")
            if (location == null) {
                location = ""
            }

            var result: String = location
            if (location.length == 0) {
                var storedLocation: String? = ""

                // A non-String value under this key throws ClassCastException, which is logged,
                // and the result stays empty.
                try {
                    storedLocation = preferenceStore.sharedPreferences.getString("document_tree_location", "")
                } catch (exception: ClassCastException) {
                    PreferenceStore.logTypeMismatch("document_tree_location", "String", exception)
                }

                if (storedLocation == null) {
                    storedLocation = ""
                }

                result = storedLocation
                if (storedLocation.length > 0) {
                    sharedPreferences.edit().putString("document_tree_location", result).apply()
                }
            }

            return result
        }
        set(documentTreeLocation) {
            // Writes both files so either read path sees the value. A null value removes the key
            // from both, so the getter then returns an empty string.
            sharedPreferences.edit().putString("document_tree_location", documentTreeLocation).apply()
            preferenceStore.sharedPreferences.edit().putString("document_tree_location", documentTreeLocation).apply()
        }

}
