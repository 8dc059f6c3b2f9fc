/*
 * Handles the autostart prompt's button: it opens the vendor autostart settings screen, then
 * launches OverlayActivity with a vendor type chosen from the manufacturer. Nothing opens when
 * AutostartHelper has no intent or no activity resolves it. Any exception is logged and swallowed,
 * and the dialog is dismissed only on the no-intent path.
 */
package app.ui.prompts

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.cleaner.ui.AutostartHelper
import app.cleaner.ui.FileOpener
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity
import android.util.Log
import com.telriro.premiumhelper.PremiumHelper

class AutoStartClickListener(
    val context: Context,
    val manufacturer: String
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        try {
            // Called before any check, so it runs even when nothing is launched.
            PremiumHelper.getInstance().ignoreNextAppStart()

            val intent = AutostartHelper.autostartIntent
            if(intent == null){
                dialogInterface?.dismiss()
                return
            }
            val packageManager = context.packageManager
            val list: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // The overlay starts only after the settings screen, so it is never shown without one.
            if(list.size > 0){
                context.startActivity(intent)
                val overlayIntent = Intent(context, OverlayActivity::class.java)

                // Comparison ignores case: "OPPO" gives OPPO_AUTOSTART, "honor" gives
                // HUAWEI_PROTECTED_APP, and any other maker gives the common autostart type.
                val type = if("oppo".equals(manufacturer, true))
                    FileOpener.VendorSettingType.OPPO_AUTOSTART.value else
                        if("Honor".equals(manufacturer, true))
                    FileOpener.VendorSettingType.HUAWEI_PROTECTED_APP.value else
                        FileOpener.VendorSettingType.COMMON_DEVICE_ATUTO_START.value

                overlayIntent.putExtra(FileOpener.VendorSettingType.EXTRA_NAME, type)

                context.startActivity(overlayIntent)
            }
        } catch (exception: java.lang.Exception) {
            Log.e("AutoStartClickListener", "Error opening AutoStart $exception")
        }
    }
}
