/*
 * A click saves the media on the pager's current page. The item at the current index comes from
 * the recovered-media activity and is saved at once on Android 11 and later. On older versions the
 * item is parked in pendingMedia. It is then saved immediately if the write permission is already
 * held; otherwise permissions are requested with request code 2 and the item stays parked.
 */
package app.media.preview;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity;

import androidx.core.app.ActivityCompat;

import app.recovered.MediaPermissionRequester;
import app.model.WAMediaItem;
import app.permission.PermissionUtils;

import java.util.Arrays;

/**
 * Mode 0 saves the media on the current preview page; no other mode has a caller.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public PreviewClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MediaPreviewActivity previewActivity = (MediaPreviewActivity) this.activity;
                ViewPager2 viewPager = previewActivity.getViewPager();
                // With no pager there is no current page, so the click does nothing.
                if (viewPager == null) {
                    return;
                }
                int currentItem = viewPager.getCurrentItem();
                // The activity must be a RecoveredMediaPreviewActivity here; any other
                // MediaPreviewActivity makes this cast throw.
                RecoveredMediaPreviewActivity recoveredActivity = (RecoveredMediaPreviewActivity) previewActivity;

                WAMediaItem item = recoveredActivity.getMediaAt(currentItem);
                // If getMediaAt returns null for the index, nothing is saved.
                if (item == null) {
                    return;
                }
                // From API 30 (R) on, the save runs without any permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    recoveredActivity.performSave(item);
                    return;
                }
                recoveredActivity.pendingMedia = item;
                String[] permissions = MediaPermissionRequester.writePermissions;
                // Only the first entry of writePermissions is checked, because copyOf with length
                // 1 keeps just that element.
                if (PermissionUtils.hasPermissions(recoveredActivity, Arrays.copyOf(permissions, 1))) {
                    // pendingMedia is read back and cleared before saving, so the same parked item
                    // is not saved from it twice.
                    WAMediaItem item2 = recoveredActivity.pendingMedia;
                    if (item2 != null) {
                        recoveredActivity.pendingMedia = null;
                        recoveredActivity.performSave(item2);
                        return;
                    }
                    return;
                }
                // All of writePermissions are requested under code 2, while pendingMedia still
                // holds the item.
                ActivityCompat.requestPermissions(recoveredActivity, permissions, 2);
                return;
            }
            default:
                return;
        }
    }
}
