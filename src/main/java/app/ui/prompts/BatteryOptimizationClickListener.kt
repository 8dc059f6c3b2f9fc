package app.ui.prompts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.battery.BatteryOptimizationHandler
import app.battery.DeviceHandlerProvider
import app.battery.devices.DeviceHandler
import app.ui.AppUtils
import app.utils.showToast
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.d_2

/**
 * Opens the device-specific power-saving screen when one resolves, else the generic battery
 * optimization settings.
 */
class BatteryOptimizationClickListener (val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        showToast(context.getString(R.string.battery_tap, context.getString(R.string.app_name_simple)))
        val action = BatteryOptimizationHandler.Action.ACTION_POWERSAVING
        var settingsIntent: Intent? = null
        var handler: DeviceHandler? = null
        try {
            BatteryOptimizationHandler.handler = DeviceHandlerProvider.getHandler()
            handler = DeviceHandlerProvider
                .getHandler()
            BatteryOptimizationHandler.handler = handler
            if (handler != null) {
                val deviceIntent: Intent? = handler.getPowerSavingIntent(context)
                // The vendor intent is kept only if some activity can handle it.
                if (deviceIntent != null && AppUtils.isCallable(context, deviceIntent))
                    settingsIntent = deviceIntent
            }
            // Returning here means the generic fallback below is never opened.
            if (settingsIntent != null && AppUtils.isCallable(context, settingsIntent)) {
                d_2.a_2.a().k()
                context.startActivity(settingsIntent)
                return
            }
        } catch (ex: Exception) {
            // Fall back to the generic battery optimization settings below
        }
        // Reached when no vendor intent resolved or the vendor attempt threw.
        try {
            d_2.a_2.a().f()
            d_2.a_2.a().k()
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
