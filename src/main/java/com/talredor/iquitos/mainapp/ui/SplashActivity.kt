/*
 * Decides at startup whether the intro counts as complete and stores the result under
 * "intro_complete" in PremiumHelper's preferences. Three conditions are required: the notification
 * listener is enabled, storage access is held for the saved document tree location, and this is
 * not the first start. When the base class runs y, a fade is applied as the window transition.
 */
package com.talredor.iquitos.mainapp.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.splash.PHSplashActivity
import permissions.dispatcher.PermissionUtils
import app.cleaner.ui.AppSettings

class SplashActivity : PHSplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        val warmServicesRunning = WarmNotificationListenerService.isNotificationListenerEnabled(this)
        // On Android 13 and later only a persisted URI permission matching the saved tree location
        // counts. Earlier versions need the runtime storage permission, and Android 11 and 12 need
        // the persisted permission as well.
        val hasStorageAccess = AppSettings.documentTreeLocation.let { mediaStorageAccessTreeUri ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                contentResolver.persistedUriPermissions.any { it.uri.toString() == mediaStorageAccessTreeUri }
            } else {
                // Before Android 11 the write permission is checked; from Android 11 on, the read
                // permission is checked.
                val isGranted = PermissionUtils.hasSelfPermissions(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Manifest.permission.READ_EXTERNAL_STORAGE
                else
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    isGranted
                } else {
                    isGranted && contentResolver.persistedUriPermissions.any { it.uri.toString() == mediaStorageAccessTreeUri }
                }
            }
        }
        val firstStartPref = AppSettings.firstStart
        Log.d("MYLOGS", "storage: $hasStorageAccess, notification: $warmServicesRunning, first start: $firstStartPref ")
        // True only when all three conditions hold; for example, storage granted and the listener
        // enabled but first start still set gives false.
        PremiumHelper.getInstance().preferences.put("intro_complete", !firstStartPref && hasStorageAccess && warmServicesRunning)
        g.q(true)
    }

    override fun y() {
        super.y()
        // Called after the base behaviour so the fade replaces the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
