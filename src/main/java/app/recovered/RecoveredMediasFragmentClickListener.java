/*
 * Starts the read-permission flow on click: MediaPermissionRequester either refreshes the
 * fragment's media list right away or requests READ_EXTERNAL_STORAGE with request code 4.
 */
package app.recovered;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment;

public final class RecoveredMediasFragmentClickListener implements View.OnClickListener {

    public final RecoveredMediasFragment fragment;

    public RecoveredMediasFragmentClickListener(RecoveredMediasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MediaPermissionRequester.requestReadPermission(fragment);
    }
}
