package app.ui.prompts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.PremiumHelper

/**
 * Opens the device-specific power-saving screen when one resolves, else the generic battery
 * optimization settings.
 */
class BatteryOptimizationClickListener (val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        AppUtils.showToast(context.getString(R.string.battery_tap, context.getString(R.string.app_name_simple)))
        // The vendor power-saving screens (app.battery.*) are in no part of the tree: the generic settings open.
        // Reached when no vendor intent resolved or the vendor attempt threw.
        try {
            PremiumHelper.getInstance().ignoreNextAppStart()
            PremiumHelper.getInstance().prepareInterstitial()
            context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            val runnable = BatteryOptimizationProcessor(context, 0)
            // The processor runs 350 ms later on the main thread, after the settings screen was
            // started.
            Handler(Looper.getMainLooper())
                .postDelayed(
                    runnable, 350)
        } catch (ex: ActivityNotFoundException) {
            // Only a missing settings activity is caught; other exceptions reach the caller.
            ex.printStackTrace()
        }
    }
}
