/*
 * Runs as the splash screen. After the base setup, it checks whether notification listener access
 * and storage access are in place and stores intro_complete in the preferences. That flag is true
 * only when this is not the first start and both accesses are granted. What counts as storage
 * access depends on the Android version: one permission below 11, that permission plus a persisted
 * URI grant on 11 and 12, and three media permissions plus the URI grant from 13 on.
 */
package com.talredor.iquitos.mainapp.ui;

import android.content.UriPermission;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import appprefs.AppPreferences;

import base.PreferenceDelegates;

import com.talredor.iquitos.warm.services.WarmNotificationListenerService;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import core.AppSettings;

import java.util.Iterator;
import java.util.LinkedHashMap;

import jvmruntime.RuntimeChecks;

import reflection.PropertyHandle;

import shared.PermissionChecks;
import shared.SetBuilders;

public final class SplashActivity extends PHSplashActivity {

    @Override
    public final void q() {
        super.q();
        // Replaces the default transition with this app's enter and exit animations, after the
        // inherited q has run.
        this.overridePendingTransition(2130771997, 2130771998);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558446);
        boolean notificationAccessGranted = WarmNotificationListenerService.ListenerEnabledChecker.isServiceEnabled(this);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 30 this checks WRITE_EXTERNAL_STORAGE and from 30 READ_EXTERNAL_STORAGE; the
        // checks below may override the result.
        boolean storageAccessGranted = PermissionChecks.isGranted(this, sdkInt >= 30 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.WRITE_EXTERNAL_STORAGE");
        // From Android 11 on, storage access also needs a persisted permission for the stored URI
        storageCheck:
        if (sdkInt >= 30) {
            // From API 33 the three media permissions replace the earlier result: any missing one
            // sets storage to false, and the labeled break skips the URI check.
            if (sdkInt >= 33) {
                Iterator iterator = SetBuilders.setOf(new String[]{"android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}).iterator();
                while (iterator.hasNext()) {
                    if (!PermissionChecks.isGranted(this, (String) iterator.next())) {
                        storageAccessGranted = false;
                        break storageCheck;
                    }
                }
                // Reached only when all three media permissions are granted.
                storageAccessGranted = true;
            }
            String path = AppPreferences.getStorageUri();
            if (storageAccessGranted) {
                boolean found = false;
                // The URI counts only when a persisted grant's string form equals the stored
                // value; with no match, storage is reported as not granted.
                for (UriPermission permission : getContentResolver().getPersistedUriPermissions()) {
                    if (RuntimeChecks.areEqual(permission.getUri().toString(), path)) {
                        found = true;
                    }
                }
                storageAccessGranted = found;
            }
        }

        PreferenceDelegates.BoolPref firstStart = AppPreferences.firstStart;
        PropertyHandle[] prefProperties = AppPreferences.PROPERTIES;
        Log.d("MYLOGS", "storage: " + storageAccessGranted + ", notification: " + notificationAccessGranted + ", first start: " + firstStart.getValue(prefProperties[0]) + " ");
        AppSettings appSettings = AppSettings.Accessor.getInstance();
        // Example: on a later start with both accesses granted this is true; on the first start it
        // is false whatever the permissions are.
        boolean success = !firstStart.getValue(prefProperties[0]) && storageAccessGranted && notificationAccessGranted;

        // Written on every splash creation, so it drops back to false if an access is later
        // revoked.
        appSettings.preferences.putBoolean("intro_complete", success);
    }

    public SplashActivity() {
        super();
        new LinkedHashMap<>();
    }
}
