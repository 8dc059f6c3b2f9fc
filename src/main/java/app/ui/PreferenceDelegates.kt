/*
 * Provides property delegates that read and write settings in the shared preferences of
 * AppSettings.preferenceStore, one class per value type. Reads fall back to the default when the
 * stored value has another type, logging the mismatch instead of throwing. Writes go through
 * apply, so they are saved asynchronously.
 */
package app.ui

import app.cleaner.ui.AppSettings
import prefs.PreferenceStore
import kotlin.reflect.KProperty

abstract class PreferenceDelegates {


    class BooleanPreference(settings: AppSettings, val key: String, val defaultValue: Boolean) {

        operator fun getValue(thisObj: AppSettings, property: KProperty<*>): Boolean {
            val store = AppSettings.preferenceStore
            var value = defaultValue
            try {
                // getBoolean throws ClassCastException when the key holds another type, e.g. an
                // Int written earlier; then defaultValue is returned.
                value = store.sharedPreferences.getBoolean(key, defaultValue)
            } catch (e: ClassCastException) {
                PreferenceStore.logTypeMismatch(key, "Boolean", e)
            }
            return value
        }

        operator fun setValue(thisObj: AppSettings, property: KProperty<*>, value: Boolean) {
            // apply updates the in-memory copy at once and the disk later, so a following getValue
            // already sees the new value.
            AppSettings.preferenceStore.sharedPreferences.edit().putBoolean(key, value).apply()
        }
    }

    class IntPreference(settings: AppSettings, val key: String, val defaultValue: Int) {

        operator fun getValue(thisObj: AppSettings, property: KProperty<*>): Int {
            val store = AppSettings.preferenceStore
            var value = defaultValue
            try {
                // As with the Boolean case, a value stored under another type ends here as
                // defaultValue plus a logged mismatch.
                value = store.sharedPreferences.getInt(key, defaultValue)
            } catch (e: ClassCastException) {
                PreferenceStore.logTypeMismatch(key, "Int", e)
            }
            return value
        }

        operator fun setValue(thisObj: AppSettings, property: KProperty<*>, value: Int) {
            AppSettings.preferenceStore.sharedPreferences.edit().putInt(key, value).apply()
        }
    }

    class StringPreference(settings: AppSettings, val key: String, val defaultValue: String) {

        operator fun getValue(thisObj: AppSettings, property: KProperty<*>): String {
            val store = AppSettings.preferenceStore
            var value = defaultValue
            try {
                // The elvis keeps the result non-null even if getString hands back null.
                value = store.sharedPreferences.getString(key, defaultValue) ?: defaultValue
            } catch (e: ClassCastException) {
                PreferenceStore.logTypeMismatch(key, "String", e)
            }
            return value
        }

        operator fun setValue(thisObj: AppSettings, property: KProperty<*>, value: String) {
            AppSettings.preferenceStore.sharedPreferences.edit().putString(key, value).apply()
        }
    }
}
