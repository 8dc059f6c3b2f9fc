/*
 * Registers a content provider that serves no data. At creation it keeps the application context
 * in a static field and loads that context's resources. Its data operations only reject a null URI
 * and return empty results.
 */
package com.talredor.iquitos.core_ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class CoreUiInitProvider extends ContentProvider {


    public static Context appContext = null;

    @Override
    public void attachInfo(@Nullable Context context, @Nullable ProviderInfo info) {
        // super.attachInfo triggers onCreate, so a null info or an authority equal to this fixed
        // package-based string throws and leaves appContext null.
        if (info == null) {
            throw new NullPointerException("CoreUiInitProvider ProviderInfo cannot be null.");
        } else if (Objects.equals("com.talredor.iquitos.core_ui.coreuiinitprovider", info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        } else {
            super.attachInfo(context, info);
        }
    }

    @Override
    public boolean onCreate() {
        // Stores the application context instead of the provider's, or null if either lookup
        // yields null; returning true reports a successful start.
        appContext = getContext();
        if (appContext != null) {
            appContext = appContext.getApplicationContext();
            if (appContext != null) {
                appContext.getResources();
            }
        }

        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Each data operation throws NullPointerException naming "uri" for a null URI and
        // otherwise reads or changes nothing, returning null or 0.
        Objects.requireNonNull(uri, "uri");
        return null;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        Objects.requireNonNull(uri, "uri");
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Objects.requireNonNull(uri, "uri");
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Objects.requireNonNull(uri, "uri");
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Objects.requireNonNull(uri, "uri");
        return 0;
    }
}
