package app.cleaner.ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.ui.prompts.FunctionClickListener
import app.ui.prompts.BatteryClickListener
import app.ui.prompts.PromptTextProvider
import app.ui.prompts.batteryPromptProvider
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService

object AutostartHelper {
    /**
     * Opens this app's page in system settings, addressed by a "package" URI with this app's
     * package name.
     */
    val appDetailsIntent: Intent
        get() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", App.getInstance().packageName, null)
            intent.data = uri
            return intent
        }

    /**
     * Targets a manufacturer-specific settings activity by explicit component, matching
     * Build.MANUFACTURER case-insensitively. Returns null for any other manufacturer. The
     * component may not exist on a given device, so resolve it before starting it.
     */
    val autostartIntent: Intent?
        get() {
            var intent: Intent?
            val manufacturer = Build.MANUFACTURER
            if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
                intent = Intent()
                val component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                intent?.component = component
                return intent
            } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
                intent = Intent()
                val component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
                intent?.component = component
                return intent
            } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
                intent = Intent()
                val component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
                intent?.component = component
                return intent
            } else if ("Letv".equals(manufacturer, ignoreCase = true)) {
                intent = Intent()
                val component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
                intent?.component = component
                return intent
            } else if (!"Honor".equals(manufacturer, ignoreCase = true)) {
                return null
            } else {
                intent = Intent()
                val component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
                intent?.component = component
                return intent
            }
        }

    /**
     * Must list the same names as the branches in autostartIntent. A name without a branch yields
     * a null intent, and availability then reads false.
     */
    val autostartManufacturers: ArrayList<String> = arrayListOf("xiaomi", "oppo", "vivo", "Letv", "Honor")

    /**
     * True only when the manufacturer is listed and at least one activity resolves for its intent.
     */
    val isAutostartSettingAvailable: Boolean
        get() {
            val manufacturer: String = Build.MANUFACTURER
            if (autostartManufacturers.isNotEmpty()) {
                for (name in autostartManufacturers) {
                    // only the first matching manufacturer is checked
                    if (name.equals(manufacturer, ignoreCase = true)) {
                        val intent = autostartIntent ?: return false
                        val activities = App.getInstance().packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        return activities.size > 0
                    }
                }
            }
            return false
        }

    /**
     * Returns false when the feature is disabled. Otherwise it checks for a process named
     * "<package>:notiflistener". runningAppProcesses may be null or list only this app's own
     * processes, and both cases are handled by the loop.
     */
    fun isNotificationListenerRunning(context: Context): Boolean {
        // check if this feature is on
        if (!WarmNotificationListenerService.isEnabled(context)) return false
        // check if this service is running, it runs in a separate process
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val notificationAccessProcessName = context.packageName + ":notiflistener"
        manager?.runningAppProcesses?.forEach {
            if (it.processName == notificationAccessProcessName) return true
        }
        return false
    }

    fun showBatteryDialog(context: Context) {
        val provider: PromptTextProvider = batteryPromptProvider
        // Not cancelable, so back or outside taps cannot dismiss it. The Open button is the only
        // way out.
        val builder = AlertDialog.Builder(context)
            .setTitle(provider.title(context))
            .setMessage(provider.message(context))
            .setCancelable(false)
            .setPositiveButton(
                context.getString(R.string.open_txt),
                BatteryClickListener(context, provider)
            )
        builder.show()
    }

    fun showAutostartDialog(context: Context) {
        // Does nothing when no autostart setting resolves. The raw manufacturer string fills the
        // title and message format arguments.
        if (isAutostartSettingAvailable) {
            val deviceName = Build.MANUFACTURER
            val builder = AlertDialog.Builder(context)
                .setTitle(
                    context.getString(
                        R.string.autostart_dialog_title,
                        deviceName
                    )
                )
                .setMessage(
                    context.getString(
                        R.string.autostart_dialog_message,
                        deviceName
                    )
                )
                .setCancelable(false)
                .setPositiveButton(
                    context.getString(R.string.open_txt),
                    // AutoStartClickListener (which adds the overlay hint) waits for OverlayActivity.
                    FunctionClickListener { _, _ -> autostartIntent?.let { context.startActivity(it) } }
                )
            builder.show()
        }
    }
}
