package app.ui.prompts

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.cleaner.ui.AutostartHelper
import app.cleaner.ui.FileOpener
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity
import com.telriro.premiumhelper.d_2

class AutoStartClickListener(
    val context: Context,
    val manufacturer: String
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        try {
            d_2.a_2.a().f()

            val autostartManufacturers = AutostartHelper.autostartManufacturers
            val intent = AutostartHelper.getAutostartIntent()
            // With no autostart intent for this device, the prompt just closes.
            if(intent == null){
                dialogInterface?.dismiss()
                return
            }
            val packageManager = context.packageManager
            // Launches only if some activity can handle the intent; otherwise nothing is started.
            val list: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if(list.size > 0){
                context.startActivity(intent)
                val intent = Intent(context, OverlayActivity::class.java)

                // Oppo and Honor match case-insensitively and get their own overlay type; every
                // other manufacturer gets the common one.
                val type = if("oppo".equals(manufacturer, true))
                    FileOpener.VendorSettingType.OPPO_AUTOSTART.value else
                        if("Honor".equals(manufacturer, true))
                    FileOpener.VendorSettingType.HUAWEI_PROTECTED_APP.value else
                        FileOpener.VendorSettingType.COMMON_DEVICE_ATUTO_START.value

                intent.putExtra(FileOpener.VendorSettingType.EXTRA_NAME, type)

                // Started second, so it is placed above the settings screen opened just before.
                context.startActivity(intent)
            }
        } catch (exception: java.lang.Exception) {
            // Any failure is only logged, and the dialog is not dismissed on this path.
            Hg.a_2.a.a("Error opening AutoStart $exception", null)
        }
    }
}
