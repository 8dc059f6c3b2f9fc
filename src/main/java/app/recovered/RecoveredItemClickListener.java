/*
 * Shares one click handler between two uses, chosen by the id given at construction, with target
 * holding the object that use needs. Id 0 opens MonitoredAppsSelectorDialog in the fragment's
 * child fragment manager. Any other id either hides the clicked view or opens the autostart
 * dialog.
 */
package app.recovered;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chat.adapters.MonitoredAppsAdapter;
import app.cleaner.ui.AutostartHelper;

import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog;

public final class RecoveredItemClickListener implements View.OnClickListener {

    public final int id;
    public final Object target;

    public RecoveredItemClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            // Id 0 requires target to be a Fragment: the recovered tabs or the other app's screen.
            case 0: {
                Fragment fragment = (Fragment) target;

                MonitoredAppsSelectorDialog monitoredAppsSelectorDialog = new MonitoredAppsSelectorDialog();
                monitoredAppsSelectorDialog.show(fragment.getChildFragmentManager(), "h");
                FragmentActivity parentActivity = fragment.getActivity();
                // The listener is set after show, and a host activity that does not implement
                // AppFilter leaves it null.
                monitoredAppsSelectorDialog.selectionListener = parentActivity instanceof MonitoredAppsAdapter.AppFilter ? (MonitoredAppsAdapter.AppFilter) parentActivity : null;
                return;
            }
            default: {
                // Every id other than 0 needs target to be a Context, or this cast throws
                // ClassCastException.
                Context context = (Context) target;
                // Hide the button once nothing is left to ask for
                if (AutostartHelper.INSTANCE.isNotificationListenerRunning(context)) {
                    view.setVisibility(View.GONE);
                } else {
                    AutostartHelper.INSTANCE.showAutostartDialog(context);
                }
                return;
            }
        }
    }
}
