/*
 * Previews recovered media items and adds save, share and delete actions to the shared preview
 * screen. onCreate reads an optional media id from the intent, gets RecoveredMediasViewModel
 * through the injected factory, and starts binding the UI in a coroutine. Share and delete act on
 * the item at the pager's current page, found through getMediaAt. pendingMedia holds an item whose
 * save is waiting on the write permission result, and onRequestPermissionsResult either saves it
 * or drops it.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.recovered.MediaPermissionRequester
import activities.RecoveredMediaBindUiCoroutine
import activities.RecoveredMediaDeleteConfirmListener
import activities.RecoveredMediaSaveCoroutine
import app.permission.PermissionUtils
import media.MediaFile
import app.model.WAMediaItem
import app.media.preview.PreviewClickListener
import app.ui.FileShareUtils
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import app.media.preview.MediaPreviewActivity
import app.ui.AppUtils
import app.cleaner.ui.AutostartHelper
import app.warm.viewmodels.RecoveredMediasViewModel
import app.warm.viewmodels.RecoveredMediasViewModelFactory

class RecoveredMediaPreviewActivity : MediaPreviewActivity() {
    /**
     * Resolved lazily from the Kodein container through the instance() delegate.
     */
    val viewModelFactory: RecoveredMediasViewModelFactory by instance()
    lateinit var mediasViewModel: RecoveredMediasViewModel
    /**
     * Null when the launch intent has no EXTRA_MEDIA_ID, because -1 is treated as absent.
     */
    var mediaId: Long?
    @JvmField var pendingMedia: WAMediaItem?
    
    init {
        this.mediaId = null
        this.pendingMedia = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchIntent: Intent? = this.getIntent()
        if (launchIntent != null) {
            this.mediaId = launchIntent.getLongExtra("EXTRA_MEDIA_ID", -1L)
            if (this.mediaId == -1L) this.mediaId = null
        }

        // Scoped to this activity's ViewModelStore, so the same instance outlives configuration
        // changes.
        this.mediasViewModel = ViewModelProvider(
            this.viewModelStore,
            this.viewModelFactory,
            this.defaultViewModelCreationExtras
        ).get(RecoveredMediasViewModel::class)
        bindUI()
        showAction(R.id.img_save).setOnClickListener(PreviewClickListener(this, 0))
        showAction(R.id.img_share).setOnClickListener {
            // A null pager maps to -1, which getMediaAt rejects, so the click then does nothing.
            getMediaAt(viewPager?.currentItem ?: -1)?.let {
                startActivity(FileShareUtils.createShareIntent(this, it.fullName, it.resolveFile()))
            }
        }
        showAction(R.id.img_delete).setOnClickListener {
            getMediaAt(viewPager?.currentItem ?: -1)?.let { item ->
                val onConfirm = RecoveredMediaDeleteConfirmListener(this, item)
                // The negative button has no listener, so cancelling only dismisses the dialog;
                // the confirm listener runs only for the positive button.
                AlertDialog.Builder(this)
                    .setMessage(R.string.medias_delete_confirm)
                    .setPositiveButton(R.string.medias_delete) { dialog, which -> onConfirm(dialog, which) }
                    .setNegativeButton(R.string.medias_cancel, null)
                    .show()
            }
        }
    }

    private fun showAction(id: Int) = findViewById<ImageView>(id).apply { visibility = View.VISIBLE }

    /**
     * launch is called on the activity itself as the coroutine scope, and the Job is returned.
     */
    fun bindUI() = launch { RecoveredMediaBindUiCoroutine(this@RecoveredMediaPreviewActivity)() }

    fun performSave(media: WAMediaItem) = launch { RecoveredMediaSaveCoroutine(this@RecoveredMediaPreviewActivity, media)() }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // On denial, if the system would show a rationale, the user can still be asked again,
            // so only a toast appears. Otherwise the app details settings screen is opened so the
            // permission can be granted there.
            if (!PermissionUtils.allGranted(*grantResults)) {
                // Only the first entry of MediaPermissionRequester.writePermissions is checked. copyOf(1)
                // pads with null if the array is empty.
                val requested: Array<String?> = MediaPermissionRequester.writePermissions.copyOf(1)
                for (permission in requested) {
                    if (permission != null && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        this.pendingMedia = null
                        AppUtils.showToast(this.getString(R.string.medias_permission_denied))
                        return
                    }
                }

                this.pendingMedia = null

                this.startActivity(AutostartHelper.appDetailsIntent)

                AppUtils.showToast(this.getString(R.string.medias_permission_denied))
                return
            } else {
                val media: WAMediaItem? = this.pendingMedia
                if (media != null) {
                    // Cleared before saving so that a later result with the same request code
                    // cannot save the item twice.
                    this.pendingMedia = null
                    performSave(media)
                }

            }
        }
    }

    fun getMediaAt(index: Int): WAMediaItem? {
        var inRange: Boolean
        // For example, with three media files, indices 0 to 2 return an item, while 3 or -1 give
        // null. A file that is not a WAMediaItem also gives null through the safe cast.
        if ((index >= 0) && index < this.mediaFiles.size) {
            inRange = true
        } else {
            inRange = false
        }

        var obj: MediaFile? = null
        if (inRange) {
            obj = this.mediaFiles.get(index)
        }

        return obj as? WAMediaItem
    }
}
