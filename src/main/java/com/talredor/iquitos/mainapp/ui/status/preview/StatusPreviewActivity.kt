/*
 * Shows a pager of status media items, reading the status name and type from the launching intent
 * and using the type to pick which action buttons appear. The pager adapter is created with an
 * empty list. Each list arrives later through updateMediaList, which sets it on both this activity
 * and the adapter, drops the adapter's cached pages and then refreshes the pager. The view model
 * is assigned before StatusLoadCoroutine is launched, and saveMediaItem reads it from the activity
 * it is passed.
 */
package com.talredor.iquitos.mainapp.ui.status.preview

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.CoroutineActivity
import app.adapters.ClickListener
import app.adapters.ToggleClickListener
import app.ui2.StatusPreviewBinding
import app.media.MediaItem
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusPreviewViewModel
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusPreviewViewModelFactory
import kotlin.properties.Delegates

class StatusPreviewActivity : CoroutineActivity(), KodeinAware {
    override val kodein by kodein()
    lateinit var binding: StatusPreviewBinding

    private val viewModelFactory: StatusPreviewViewModelFactory by instance()
    lateinit var viewModel: StatusPreviewViewModel

    var statusType: Int by Delegates.observable(1) { _, _, _ ->
    }
        private set

    var statusName: String? = null
        private set
    private lateinit var mediaPreviewViewPagerAdapter: MediaPreviewAdapter
    private var initialPositionSet = false

    var mediaFiles: List<MediaItem> = emptyList()
        private set

    /**
     * Returns null instead of throwing for a position outside the list, such as -1 or
     * mediaFiles.size.
     */
    fun getMediaFile(position: Int): MediaItem? =
        if (position in mediaFiles.indices) mediaFiles[position] else null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate; a missing type extra gives 0, not the
        // property's initial value of 1.
        intent?.apply {
            statusName = getStringExtra("EXTRA_STATUS_NAME")
            statusType =
                getIntExtra("EXTRA_STATUS_TYPE", 0)
        }
        super.onCreate(savedInstanceState)

        binding = StatusPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()

        mediaPreviewViewPagerAdapter = MediaPreviewAdapter(this, mediaFiles)

        binding.mediaViewPager.apply {
            adapter = mediaPreviewViewPagerAdapter
            registerOnPageChangeCallback(mediaPreviewViewPagerAdapter.pageChangeCallback)
        }


        // Delete is always shown, download only for type 1 and share only for type 0, so any other
        // type shows delete alone.
        binding.delete.isVisible = true
        binding.download.isVisible = statusType == 1
        binding.share.isVisible = statusType == 0

        binding.delete.setOnClickListener(StatusDeleteListener(this))
        binding.download.setOnClickListener(ToggleClickListener(this, 1))
        binding.share.setOnClickListener(ClickListener(this, 1))

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(StatusPreviewViewModel::class.java)
        launch(block = StatusLoadCoroutine(this))


    }

    fun updateMediaList(
        mediaList: List<MediaItem>,
        startPosition: Int?,
        tryShowOnce: Boolean,
    ) {
        this.mediaFiles = mediaList
        mediaPreviewViewPagerAdapter.mediaFiles = mediaList

        val holders = mediaPreviewViewPagerAdapter.holders

        // Releases every cached page before the list is replaced
        for (i in 0 until holders.size()) {
            holders.valueAt(i).release()
        }

        holders.clear()
        mediaPreviewViewPagerAdapter.notifyDataSetChanged()

        // A null start position leaves the current page alone. With tryShowOnce set, the jump
        // happens only until a first jump has been made: calls (3, true) then (5, true) stay on
        // page 3, while a later (5, false) moves to page 5. The false passed to setCurrentItem
        // jumps without animation.
        if (startPosition != null) {
            if (!tryShowOnce || !initialPositionSet) {
                binding.mediaViewPager.setCurrentItem(startPosition, false)
                initialPositionSet = true
            }
        }
    }

    /**
     * Copies an available status into the saved folder (ClickListener type 1, the share button of
     * type 0) and says whether it worked.
     */
    suspend fun saveMediaItem(activity: StatusPreviewActivity, item: MediaItem) {
        // The save runs on the IO dispatcher, and the toast is shown after withContext returns to
        // the caller's dispatcher.
        val saved = withContext(Dispatchers.IO) { activity.viewModel.saveStatus(item) }
        AppUtils.showToast(activity.getString(if (saved) R.string.status_saved else R.string.status_not_saved))
    }
}
