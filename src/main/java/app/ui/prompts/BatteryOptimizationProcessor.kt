package app.ui.prompts

import android.content.Context
import android.content.Intent
import android.os.Build
import app.cleaner.ui.FileOpener
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity

/**
 * Runs after the battery-optimisation settings were opened. Kind 0 starts the overlay with this
 * maker's battery-saver guide above them; other kinds do nothing.
 */
class BatteryOptimizationProcessor(val context: Context, val kind: Int) : Runnable {

    override fun run() {
        if (kind != 0) return
        val manufacturer = Build.MANUFACTURER
        // Xiaomi and Oppo match case-insensitively and get their own guide; every other
        // manufacturer gets the common one.
        val type = if ("xiaomi".equals(manufacturer, true))
            FileOpener.VendorSettingType.XIAOMI_BATTERYSAVER.value else
                if ("oppo".equals(manufacturer, true))
            FileOpener.VendorSettingType.OPPO_BATTERYSAVER.value else
                FileOpener.VendorSettingType.COMMON_DEVICE_BATTERY_SAVER.value
        val intent = Intent(context, OverlayActivity::class.java)
        intent.putExtra(FileOpener.VendorSettingType.EXTRA_NAME, type)
        context.startActivity(intent)
    }
}
