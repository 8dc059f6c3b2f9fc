/*
 * Runs as a content provider, so Android creates it when the app process starts. attachInfo
 * rejects one fixed authority, and onCreate then stores the application context in a static field
 * for other code to read. The provider serves no data: each query, type and write method only
 * checks the uri for null and returns null or zero. It also exposes an API-level flag and the
 * named injection module that binds this feature's status types.
 */
package com.talredor.iquitos.status_saver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import runtime.Checks;

import injection.Injector;

public final class StatusSaverInitProvider extends ContentProvider {

    /**
     * Null until onCreate runs, and stays null if the provider has no context; it holds the
     * application context rather than the provider's own.
     */
    public static Context appContext;
    /**
     * True on Android 11 (API 30) and later.
     */
    public static final boolean isAndroidR = Build.VERSION.SDK_INT >= 30;

    /**
     * Pairs the name "status_saver" with the single StatusSaverKodeinModule instance so the
     * injector can register it.
     */
    public static final Injector.NamedModule statusSaverKey =
        new Injector.NamedModule("status_saver", StatusSaverKodeinModule.INSTANCE);

    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        // A null info fails here with a clear message instead of later inside the superclass.
        if (info == null) {
            throw new NullPointerException("StatusSaverInitProvider ProviderInfo cannot be null.");
        }
        // An authority exactly equal to this package-derived string is refused with
        // IllegalStateException; any other value goes on to the normal attach.
        if (Checks.areEqual("com.talredor.iquitos.status_saver.statussaverinitprovider", info.authority)) {
            throw new IllegalStateException(
                "Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
        super.attachInfo(context, info);
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        appContext = context == null ? null : context.getApplicationContext();

        Context applicationContext = appContext;
        if (applicationContext != null) {
            applicationContext.getFilesDir();
        }

        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
        Checks.checkParameterNotNull(uri, "uri");
        // No data is served, so callers always get a null cursor.
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        Checks.checkParameterNotNull(uri, "uri");
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        Checks.checkParameterNotNull(uri, "uri");
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Checks.checkParameterNotNull(uri, "uri");
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Checks.checkParameterNotNull(uri, "uri");
        return 0;
    }
}
