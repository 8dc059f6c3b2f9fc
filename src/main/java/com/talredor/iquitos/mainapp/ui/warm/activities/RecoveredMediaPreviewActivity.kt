package com.talredor.iquitos.mainapp.ui.warm.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import callbacks.PreviewPermissions
import activities.RecoveredMediaBindUiCoroutine
import activities.RecoveredMediaSaveCoroutine
import coroutines.ScopeLauncher
import grants.PermissionUtils
import k1.a_2
import media.WAMediaModel
import app.model.WAMediaItem
import org.kodein.di.instance
import app.media.preview.MediaPreviewActivity
import app.ui.AppUtils
import app.cleaner.ui.AutostartHelper
import app.warm.viewmodels.RecoveredMediasViewModel
import app.warm.viewmodels.RecoveredMediasViewModelFactory

class RecoveredMediaPreviewActivity : MediaPreviewActivity() {
    val viewModelFactory: RecoveredMediasViewModelFactory by instance()
    lateinit var viewModel: RecoveredMediasViewModel
    var mediaId: Long?
    var pendingMedia: WAMediaItem?
    
    init {
        this.mediaId = null
        this.pendingMedia = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchIntent: Intent? = this.getIntent()
        if (launchIntent != null) {
            // -1 marks a missing extra and becomes null, so a real id of -1 is treated as absent
            // too.
            this.mediaId = launchIntent.getLongExtra("EXTRA_MEDIA_ID", -1L)
            if (this.mediaId == -1L) this.mediaId = null
        }

        this.viewModel = ViewModelProvider(
            this.viewModelStore,
            this.viewModelFactory,
            this.defaultViewModelCreationExtras
        ).get(RecoveredMediasViewModel::class)
        ScopeLauncher.launch(this, null, null, RecoveredMediaBindUiCoroutine(this, null), 3)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2 is handled here. Other codes go to super alone.
        if (requestCode == 2) {
            if (!PermissionUtils.allGranted(*grantResults)) {
                // Only the first entry of PreviewPermissions.permissions is checked. copyOf(1)
                // pads with null if the array is empty.
                val requested: Array<String?> = PreviewPermissions.permissions.copyOf(1)
                for (permission in requested) {
                    if (a_2.b(this, permission)) {
                        this.pendingMedia = null
                        val message: String = this.getString(2131952242)
                        AppUtils.showToast(message)
                        return
                    }
                }

                // The pending item is dropped and the same toast is shown whether or not the app
                // details screen is opened.
                this.pendingMedia = null
                val manufacturers: ArrayList<String> = AutostartHelper.autostartManufacturers

                this.startActivity(AutostartHelper.getAppDetailsIntent())

                val message: String = this.getString(2131952242)
                AppUtils.showToast(message)
                return
            } else {
                val media: WAMediaItem? = this.pendingMedia
                if (media != null) {
                    // The item is cleared before launching so that a repeated result cannot save
                    // it twice.
                    this.pendingMedia = null
                    ScopeLauncher.launch(this, null, null, RecoveredMediaSaveCoroutine(this, media, null), 3)
                }

            }
        }
    }

    /**
     * Returns null for an index out of range or for an element that is not a WAMediaItem.
     */
    fun getMediaAt(index: Int): WAMediaItem? {
        var inRange: Boolean
        if ((index >= 0) && index < this.mediaFiles.size) {
            inRange = true
        } else {
            inRange = false
        }

        var obj: WAMediaModel? = null
        if (inRange) {
            obj = this.mediaFiles.get(index)
        }

        return obj as? WAMediaItem
    }
}
