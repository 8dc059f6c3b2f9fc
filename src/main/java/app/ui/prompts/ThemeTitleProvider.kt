/*
 * Singleton supplying the dark-mode title and description strings from resources for a prompt.
 */
package app.ui.prompts

import android.content.Context
import com.talredor.iquitos.mainapp.R

object ThemeTitleProvider : PromptTextProvider() {
    override fun title(context: Context): String = context.getString(R.string.dark_mode)
    override fun message(context: Context): String = context.getString(R.string.dark_mode_descr)
}
