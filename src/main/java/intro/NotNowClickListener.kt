/*
 * Handles the "not now" click on the battery-optimization step. It calls ignoreNextAppStart on
 * PremiumHelper, marks the step handled on the fragment, hides its layout and shows a dialog with
 * a Settings button handled by BatteryOptimizationClickListener and a Cancel button.
 */
package intro

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.prompts.BatteryOptimizationClickListener
import app.ui.prompts.CancelClickListener
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.intro.IntroFragment
import com.telriro.premiumhelper.PremiumHelper

class NotNowClickListener(
    private val fragment: IntroFragment,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(view: View) {
        PremiumHelper.getInstance().ignoreNextAppStart()
        fragment.batteryOptimizationHandled = true
        fragment.binding.batteryOptimizationLayout.visibility = View.GONE
        // With setCancelable(false), a back press or an outside touch won't dismiss the dialog, so
        // it closes only through one of its two buttons.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.menu_batteryopt))
            .setMessage(context.getString(R.string.make_sure_battery_optimization_is_off, context.getString(R.string.gaugeLabelTextLabel)))
            .setCancelable(false)
            .setPositiveButton(
                context.getString(R.string.btnLabelSettings),
                BatteryOptimizationClickListener(context)
            )
            .setNegativeButton(
                context.getString(R.string.btnLabelCancel),
                CancelClickListener()
            )
            .show()
    }
}
