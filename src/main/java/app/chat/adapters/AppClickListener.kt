/*
 * The row's position is fixed at bind time. A position past the end of the list is ignored, and
 * when no dialog is set nothing happens.
 */
package app.chat.adapters

import android.view.View

/** A tap on a monitored app's row chooses that app: its dialog asks its listener to switch to it. */
class AppClickListener(private val adapter: MonitoredAppsAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val app = adapter.apps.getOrNull(position) ?: return
        adapter.dialog?.onAppSelected(app)
    }
}
