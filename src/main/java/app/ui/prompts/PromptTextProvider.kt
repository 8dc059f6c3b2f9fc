package app.ui.prompts

import android.content.Context

/** Title and message of a settings prompt. */
abstract class PromptTextProvider {
    abstract fun title(context: Context): String
    abstract fun message(context: Context): String
}

/** The battery-optimisation prompt. */
val batteryPromptProvider: PromptTextProvider = object : PromptTextProvider() {
    override fun title(context: Context): String = context.getString(com.talredor.iquitos.mainapp.R.string.menu_batteryopt)
    override fun message(context: Context): String = context.getString(
        com.talredor.iquitos.mainapp.R.string.make_sure_battery_optimization_is_off,
        context.getString(com.talredor.iquitos.mainapp.R.string.gaugeLabelTextLabel)
    )
}
