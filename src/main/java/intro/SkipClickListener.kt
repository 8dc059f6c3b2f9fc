package intro

import android.content.Context
import android.view.View
import app.cleaner.ui.AutostartHelper
import com.talredor.iquitos.mainapp.ui.intro.IntroFragment

class SkipClickListener(
    private val fragment: IntroFragment,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The flag is set before the layout is hidden and the dialog shown, so the fragment sees
        // the autostart step as handled.
        fragment.autostartHandled = true
        fragment.binding.autostartLayout.visibility = View.GONE
        AutostartHelper.showAutostartDialog(context)
    }
}
