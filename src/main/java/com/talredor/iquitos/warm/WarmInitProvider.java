/*
 * A ContentProvider that serves no data: query, insert and getType return null, delete and update
 * return 0, and onCreate only reports success. It holds static settings, context, base directory
 * and cache fields. It also holds warmModule, an lg.j_2.f_2 named "warm" that wraps
 * KodeinBindings.INSTANCE. Its real work is in attachInfo, which rejects a null ProviderInfo or
 * the library's own authority before attaching.
 */
package com.talredor.iquitos.warm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import core.WarmCache;
import core.WarmSettings;

import java.io.File;

public final class WarmInitProvider extends ContentProvider {

    public static WarmSettings settings;
    public static Context context;
    public static File baseDir;
    public static WarmCache cache;

    public static final lg.j_2.f_2 warmModule =
            new lg.j_2.f_2("warm", KodeinBindings.INSTANCE);

    /**
     * Returning true tells Android the provider started.
     */
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        // The null check comes before reading info.authority, so a missing ProviderInfo gives this
        // message instead of a bare dereference failure.
        if (info == null) {
            throw new NullPointerException("WarmInitProvider ProviderInfo cannot be null.");
        }
        // The library's own authority means the host app did not supply its applicationId.
        if ("com.talredor.iquitos.warm.warminitprovider".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a "
                    + "missing applicationId variable in application's build.gradle.");
        }

        // The base attachInfo runs only after both checks pass. It stores the info and then calls
        // onCreate.
        super.attachInfo(context, info);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }
}
