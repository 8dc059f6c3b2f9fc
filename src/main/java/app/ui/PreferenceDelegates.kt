package app.ui

import app.cleaner.ui.AppSettings
import app.prefs.PreferenceStore
import kotlin.reflect.KProperty

abstract class PreferenceDelegates {


    /**
     * The settings argument is never read, and values always come from
     * AppSettings.preferenceStore.
     */
    class BooleanPreference(settings: AppSettings, val key: String, val defaultValue: Boolean) {

        operator fun getValue(thisObj: AppSettings, property: KProperty<*>): Boolean {
            val store = AppSettings.preferenceStore
            var value = defaultValue
            try {
                value = store.preferences.getBoolean(key, defaultValue)
            } catch (e: ClassCastException) {
                PreferenceStore.handleTypeMismatch(key, "Boolean", e)
            }
            return value
        }
    }

    class IntPreference(settings: AppSettings, val key: String, val defaultValue: Int) {

        operator fun getValue(thisObj: AppSettings, property: KProperty<*>): Int {
            val store = AppSettings.preferenceStore
            var value = defaultValue
            try {
                value = store.preferences.getInt(key, defaultValue)
            } catch (e: ClassCastException) {
                PreferenceStore.handleTypeMismatch(key, "Int", e)
            }
            return value
        }
    }

    class StringPreference(settings: AppSettings, val key: String, val defaultValue: String) {

    }
}
