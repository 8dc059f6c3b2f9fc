/*
 * Shows the available statuses as a grid of MediaItem cells under a shimmer placeholder, and opens
 * a preview screen when a cell is tapped. onCreateView inflates the binding first;
 * onActivityCreated then wires the adapter, grid layout and spacing onto it and launches a
 * coroutine that fetches the status LiveData from the view model and observes it. The binding is
 * non-null only between onCreateView and onDestroyView, and the lifecycle handlers rely on running
 * inside that window.
 */
package com.talredor.iquitos.mainapp.ui.status.fragments

import android.content.Intent
import app.media.MediaItem
import app.status.AvailableStatusObserver
import app.ui.CoroutineFragment
import app.ui2.LottieShimmerBinding
import com.talredor.iquitos.core_ui.GridSpacingItemDecoration
import com.talredor.iquitos.mainapp.ui.status.adapters.StatusAdapter
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusSaverViewModel
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusSaverViewModelFactory
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity

class AvailableStatusFragment : CoroutineFragment(), KodeinAware, StatusAdapter.Listener {
    override val kodein: Kodein by closestKodein()

    private val viewModelFactory: StatusSaverViewModelFactory by instance()
    private lateinit var viewModel: StatusSaverViewModel

    private lateinit var statuses: LiveData<List<MediaItem>?>
    /**
     * Set in onCreateView and cleared in onDestroyView so no view is held after it is torn down;
     * each !! here assumes the view currently exists.
     */
    var binding: LottieShimmerBinding? = null

    val adapter = StatusAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(StatusSaverViewModel::class.java)
        binding!!.list.adapter = adapter
        // One column per 180dp of screen width, 3 columns without a context
        binding!!.list.layoutManager = GridLayoutManager(
            context,
            context?.resources?.displayMetrics?.let {
                (it.widthPixels / it.density / 180).toInt()
            } ?: 3)
        // The decoration repeats the column formula without the fallback of 3 and is added only
        // when a context exists; for example a 1080px wide screen at density 2.625 is about 411dp,
        // which gives 2 columns for both the layout and the spacing.
        val spacing = resources.getDimensionPixelSize(R.dimen.grid_item_spacing)
        context?.let { context ->
            binding!!.list.addItemDecoration(
                GridSpacingItemDecoration(
                    context.resources.displayMetrics.let {
                        (it.widthPixels / it.density / 180).toInt()
                    },
                    spacing,
                ),
            )
        }
        adapter.listener = this
        // The LiveData is assigned inside the coroutine, so statuses is only read after it is set;
        // observing with viewLifecycleOwner ties the observer to the view rather than to the
        // fragment.
        launch {
            statuses = viewModel.getAvailableStatuses()
            statuses.observe(viewLifecycleOwner, AvailableStatusObserver(this@AvailableStatusFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LottieShimmerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        binding!!.shimmer.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Once a list has arrived the shimmer is gone and stays stopped.
        if (binding!!.shimmer.isVisible) binding!!.shimmer.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding!!.shimmer.stopShimmer()
    }

    override fun onStatusClick(statusModel: MediaItem) {
        val intent = Intent(context, StatusPreviewActivity::class.java)
        intent.putExtra("EXTRA_STATUS_NAME", statusModel.name)
        // Type 0 is what this screen sends, while SavedStatusFragment sends 1 under the same key.
        intent.putExtra("EXTRA_STATUS_TYPE", 0)
        startActivity(intent)
    }
}
