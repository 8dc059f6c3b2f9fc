/*
 * On click, opens AutostartHelper's app details intent and shows the autostart_prompt toast. It
 * then swaps the view's listener for ShareAutostartListener, so this runs only on the first click.
 */
package app.status

import android.view.View
import app.cleaner.ui.AutostartHelper
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R

class ShareIntentClickListener(
    val fragment: StatusTabsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val detailsIntent = AutostartHelper.getAppDetailsIntent()
        this.fragment.startActivity(detailsIntent)
        AppUtils.showToast(this.fragment.getString(R.string.autostart_prompt))
        v.setOnClickListener(ShareAutostartListener(this.fragment))
    }
}
