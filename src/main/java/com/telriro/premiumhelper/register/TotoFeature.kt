package com.telriro.premiumhelper.register

import android.content.Context
import c.b.a.h
import c.b.a.t_2

class TotoFeature(
    private val context: Context,
    private val remoteConfig: t_2,
    private val preferences: h
) {

    // Read once from remote config; disable() can switch it off for the session
    private var isEnabled: Boolean? = null

    private fun isEnabled(): Boolean {
        if (isEnabled == null) {
            isEnabled = remoteConfig
                .c("toto_enabled", true)
        }

        return isEnabled ?: true
    }

    fun disable() {
        // The cache is now non-null, so remote config is never re-read afterwards.
        isEnabled = false
    }

    fun register(force: Boolean = false) {
        // Schedules only when enabled, and either forced or not yet marked registered; a missing
        // "is_fcm_registered" flag counts as unregistered.
        if (isEnabled() && (force || !preferences.a.getBoolean("is_fcm_registered", false))) {
            RegisterWorker.schedule(context)
        }
    }
}
