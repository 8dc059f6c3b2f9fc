/*
 * Callback for a PermissionRequester: when its flag is true, it shows a storage-permission dialog
 * on the requester's activity, and a false flag does nothing. The OK button hands off to
 * PositiveClickListener with the activity, and cancel to NegativeClickListener.
 */
package app.cleaner.ui

import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity
import permissions.NegativeClickListener
import permissions.PermissionRequester
import permissions.PositiveClickListener

class PermissionRationaleDialog : Function2<PermissionRequester, Boolean, Unit> {
    public override operator fun invoke(requester: PermissionRequester, granted: Boolean) {
        if (granted) {
            val activity: AppIntroActivity = requester.activity
            val title: String = activity.getString(R.string.title_txt_storage_permission)
            val message: String = activity.getString(R.string.msg_txt_storage_permission)
            val ok: String = activity.getString(R.string.ok_txt)
            val cancel: String = activity.getString(R.string.cancel_txt)
            // The builder stays cancelable, so pressing back or touching outside dismisses the
            // dialog without calling either listener.
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(ok, PositiveClickListener(activity))
            builder.setNegativeButton(cancel, NegativeClickListener())
            builder.show()
        }
    }
}
