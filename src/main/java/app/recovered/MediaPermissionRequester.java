/*
 * Checks storage permissions for RecoveredMediasFragment before it scans or lists media. Each
 * method tests a copy of its permission array through PermissionUtils. If the permissions are
 * granted, it calls updateLayoutState(false) and then proceeds at once. Otherwise it asks the
 * fragment to request them, with request code 3 for write and 4 for read, and the permission
 * result comes back tagged with that code.
 */
package app.recovered;

import androidx.fragment.app.FragmentActivity;

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment;

import java.util.Arrays;

import app.permission.PermissionUtils;

public final class MediaPermissionRequester {

    public static void requestWritePermission(RecoveredMediasFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        String[] permissionsUsed = writePermissions;
        if (PermissionUtils.hasPermissions(activity, Arrays.copyOf(permissionsUsed, permissionsUsed.length))) {
            fragment.updateLayoutState(false);
            // Write access leads to a fresh scan, whereas the read path only refreshes the list.
            fragment.startScan();
            return;
        }
        fragment.requestPermissions(writePermissions, 3);
    }

    public static void requestReadPermission(RecoveredMediasFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        java.lang.String[] permissionsUsed = readPermissions;
        if (PermissionUtils.hasPermissions(activity, Arrays.copyOf(permissionsUsed, permissionsUsed.length))) {
            fragment.updateLayoutState(false);
            fragment.refreshMediaList();
            return;
        }
        fragment.requestPermissions(readPermissions, 4);
    }

    public static final String[] writePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    public static final String[] readPermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
    };
}
