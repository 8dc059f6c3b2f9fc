package app.ui.prompts

import android.content.Context
import android.content.DialogInterface

/** The battery prompt's Open button: the battery-optimisation settings. */
class BatteryClickListener(val context: Context, val provider: PromptTextProvider) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        BatteryOptimizationClickListener(context).onClick(dialogInterface, which)
    }
}
