package app.status

import android.view.View
import app.storage.SafUtils

class FilePickerButtonListener(
    val fragment: StatusTabsFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = SafUtils.createPickerIntent(this.fragment.requireContext())
        // The result returns to the fragment tagged with request code 50101.
        this.fragment.startActivityForResult(intent, 50101)
    }
}
