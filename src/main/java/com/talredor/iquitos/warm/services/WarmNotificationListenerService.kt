package com.talredor.iquitos.warm.services

import android.content.Context
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationManagerCompat

/**
 * The notification listener, bound by the system once the user grants notification access.
 */
class WarmNotificationListenerService : NotificationListenerService() {

    companion object {
        /** Whether the user has granted this app notification access. */
        fun isNotificationListenerEnabled(context: Context): Boolean =
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

        fun isEnabled(context: Context): Boolean = isNotificationListenerEnabled(context)
    }
}
