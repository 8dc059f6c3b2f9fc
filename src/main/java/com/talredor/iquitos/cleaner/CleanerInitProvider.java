package com.talredor.iquitos.cleaner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gf.k_2;

import lg.j_2;

/**
 * Provider created by the system before Application.onCreate, used only to capture the application
 * context; it serves no data.
 */
public final class CleanerInitProvider extends ContentProvider {


    public static Context appContext = null;
    /**
     * True on API 30 (Android 11) and above.
     */
    public static final boolean isAndroid11OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    /**
     * Module named "cleaner"; MediaModuleConfigurer.INSTANCE adds its bindings when the module is
     * applied.
     */
    public static final j_2.f_2 cleanerModule = new j_2.f_2("cleaner", MediaModuleConfigurer.INSTANCE);

    @Override
    public void attachInfo(@Nullable Context context, @Nullable ProviderInfo info) {
        // attachInfo runs before onCreate; a missing ProviderInfo stops start-up rather than
        // attaching without an authority.
        if (info == null) {
            throw new NullPointerException("CleanerInitProvider ProviderInfo cannot be null.");
        } else if (k_2.a("com.talredor.iquitos.cleaner.cleanerinitprovider", info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        } else {
            super.attachInfo(context, info);
        }
    }

    @Override
    public boolean onCreate() {
        appContext = this.getContext();
        if (appContext != null) {
            // Keep the application context, not the provider's, since this static field outlives
            // the provider.
            appContext = appContext.getApplicationContext();
            if (appContext != null) {
                appContext.getFilesDir();
            }
        }

        // True reports a successful load.
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // All data methods are no-ops: nothing is stored, zero rows change, results are null.
        k_2.f(uri, "uri");
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        k_2.f(uri, "uri");
        return (String)null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        k_2.f(uri, "uri");
        return (Uri)null;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        k_2.f(uri, "uri");
        return (Cursor)null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        k_2.f(uri, "uri");
        return 0;
    }

}
