/*
 * A content provider that stores nothing and gives the process one shared place for warm-module
 * state. Its companion builds the warm Kodein module and keeps the App, store, directory and
 * config as mutable statics. attachInfo checks the manifest authority before handing off to the
 * framework, and onCreate does no setup.
 */
package com.talredor.iquitos.warm

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.talredor.iquitos.mainapp.App
import config.WarmConfig
import org.kodein.di.Kodein
import app.warm.di.WarmKodeinModule
import app.cleaner.ui.WarmStore
import java.io.File

class WarmInitProvider : ContentProvider() {

    companion object {
        /**
         * Built once from WarmKodeinModule, when the companion class is first loaded.
         */
        val warmRegistration = Kodein.Module("warm", init = WarmKodeinModule())
        /**
         * Set by App.onCreate (in every process); null until then. A null warmConfig leaves the
         * deleted-media notification without a tap action.
         */
        var app: App? = null
        /**
         * warmStore, warmDir and warmConfig start as null and stay null until assigned, so every
         * reader must handle null.
         */
        var warmStore: WarmStore? = null
        var warmDir: File? = null
        var warmConfig: WarmConfig? = null
    }

    /**
     * Each data method returns 0 or null, so callers get no rows and no changes.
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
                "WarmInitProvider ProviderInfo cannot be null."
            )
        }
        // Throws only when the authority exactly matches this string; any other authority reaches
        // super.attachInfo.
        if ("com.talredor.iquitos.warm.warminitprovider" == info.authority)
            throw IllegalStateException(
                "Incorrect provider authority in manifest. Most likely due to a " +
                        "missing applicationId variable in application's build.gradle."
            )
        super.attachInfo(context, info)
    }

    /**
     * Returns true so the framework treats the provider as loaded, even though it does no work
     * here.
     */
    override fun onCreate(): Boolean {
        return true
    }
}
