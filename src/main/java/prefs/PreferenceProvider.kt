/*
 * Hands settings code the application context through a new provider on each get call.
 */
package prefs

import android.content.Context
import com.talredor.iquitos.mainapp.App

/**
 * Gives the context whose default preferences the settings use.
 */
class PreferenceProvider private constructor(val context: Context) {
    companion object {
        fun get(): PreferenceProvider = PreferenceProvider(App.instance)
    }
}
