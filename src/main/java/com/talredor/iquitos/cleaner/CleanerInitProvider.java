/*
 * Registers a content provider that serves no data. When it is created, it stores the application
 * context in a static field for other code to read. It also holds a dependency-injection module
 * and an Android version flag as shared constants. Its data operations only check their URI
 * argument and return empty results.
 */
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

import app.cleaner.data.MediaDirectoryModule;

import java.util.Objects;

import org.kodein.di.Kodein;

public final class CleanerInitProvider extends ContentProvider {


    public static Context appContext = null;
    /**
     * Evaluated once when the class loads; true on API level 30 and above.
     */
    public static final boolean isAndroid11OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    /**
     * Module named "cleaner"; MediaDirectoryModule adds its bindings when the module is applied.
     */
    public static final Kodein.Module cleanerModule = new Kodein.Module("cleaner", false, "", new MediaDirectoryModule());

    @Override
    public void attachInfo(@Nullable Context context, @Nullable ProviderInfo info) {
        // super.attachInfo is what runs onCreate, so a null info or an authority equal to this
        // fixed package-based string throws before appContext is ever set.
        if (info == null) {
            throw new NullPointerException("CleanerInitProvider ProviderInfo cannot be null.");
        } else if (Objects.equals("com.talredor.iquitos.cleaner.cleanerinitprovider", info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        } else {
            super.attachInfo(context, info);
        }
    }

    @Override
    public boolean onCreate() {
        // Keeps the application context rather than the provider's own, and stays null if either
        // lookup returns null; returning true reports a successful start.
        appContext = this.getContext();
        if (appContext != null) {
            appContext = appContext.getApplicationContext();
            if (appContext != null) {
                appContext.getFilesDir();
            }
        }

        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Each data operation throws NullPointerException naming "uri" for a null URI and
        // otherwise changes nothing, returning 0 or null.
        Objects.requireNonNull(uri, "uri");
        return 0;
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
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Objects.requireNonNull(uri, "uri");
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Objects.requireNonNull(uri, "uri");
        return 0;
    }

}
