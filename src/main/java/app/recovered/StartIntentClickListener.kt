package app.recovered

import android.view.View
import app.cleaner.ui.AutostartHelper
import com.talredor.iquitos.mainapp.R
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

/**
 * View.OnClickListener that opens the app details screen and shows a usage hint.
 */
class StartIntentClickListener(private val fragment: RecoveredMediasFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val intent = AutostartHelper.appDetailsIntent
        fragment.startActivity(intent)
        val message = fragment.getString(R.string.useGuide)
        AppUtils.showToast(message)
        // Once the details screen is opened, the primary button asks for the permission again in
        // place of this listener.
        fragment.setPrimaryButtonListener(RecoveredMediasFragmentClickListener(fragment))
    }
}
