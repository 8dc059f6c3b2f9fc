/*
 * A content provider that serves no data and only does start-up work: it checks its manifest
 * authority, keeps the application context in a static field and builds a Kodein module for the
 * status saver. Android creates providers before Application.onCreate, so appContext is set early,
 * and every companion field is shared across the whole process.
 */
package com.talredor.iquitos.status_saver

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import id.CacheConfig
import org.kodein.di.Kodein

class StatusSaverInitProvider : ContentProvider() {
    companion object {
        /**
         * Holds the application context rather than the provider's own, so a static reference does
         * not keep a component alive; it is null until onCreate runs.
         */
        var appContext: Context? = null
        /**
         * Evaluated once, when the companion is first loaded; true on API 30 (R) and later.
         */
        val isApi30OrLater =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        /**
         * Kodein module named status_saver, created once per process together with the companion.
         */
        val statusSaverRegistration =
            Kodein.Module("status_saver", init = CacheConfig(1))
    }

    /**
     * Each data method returns 0 or null, because the provider stores nothing and only exists for
     * its start-up hooks.
     */
    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        if (info == null) {
            throw NullPointerException(
                "StatusSaverInitProvider ProviderInfo cannot be null."
            )
        }
        // Throws only when the authority exactly equals this fixed string; any other authority
        // goes on to the framework.
        if ("com.talredor.iquitos.status_saver.statussaverinitprovider" == info.authority
        )
            throw IllegalStateException(
                "Incorrect provider authority in manifest. Most likely due to a " +
                        "missing applicationId variable in application's build.gradle."
            )
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        appContext = context?.applicationContext
        appContext?.filesDir
        return true
    }
}
