/*
 * A bottom sheet fragment whose layout is inflated in onCreateView and wired in onViewCreated. The
 * title fills the app's name into service_not_running. The settings button runs
 * ActionClickListener with 1 on the clicked view, then closes the sheet.
 */
package app.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cleaner.listeners.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talredor.iquitos.mainapp.R

/**
 * Help shown from the "service not running" footer: why the listener must run and a button to the
 * notification-access settings.
 */
class HelpBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "HelpBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.bottom_sheet_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.helpTitle).text =
            getString(R.string.service_not_running, getString(R.string.app_name))
        view.findViewById<View>(R.id.helpOpenSettings).setOnClickListener {
            // The notification-access list with its guide above it, as the intro's button opens them.
            ActionClickListener(requireContext(), 1).onClick(it)
            // dismissAllowingStateLoss closes the sheet even if the host's state was already
            // saved, a case where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
