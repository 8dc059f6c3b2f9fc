/*
 * Shows the watched keywords in a list, with a shimmer placeholder while loading and a Lottie
 * animation when there are none. onCreateView inflates the layout, checks every required child by
 * id, builds the FragmentWatcherBinding from them and wires the fab and learn-how button.
 * onActivityCreated then gets the view model from the Kodein-provided factory, attaches the
 * adapter and observes the keyword list. The nullable binding is shared by all lifecycle
 * callbacks: it is set in onCreateView and cleared in onDestroyView, and every callback that uses
 * it assumes the view exists.
 */
package com.talredor.iquitos.mainapp.ui.warm.fragments

import app.chat.adapters.WatcherKeywordAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talredor.iquitos.mainapp.R
import databinding.FragmentWatcherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cleaner.listeners.DialogActionListener
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.ui.CoroutineFragment
import app.warm.viewmodels.WatcherKeywordViewModel
import app.warm.viewmodels.KeywordViewModelFactory
import views.ViewFinder
import watcher.WatcherFabClickListener

class WhatsWatcherFragment : CoroutineFragment(), KodeinAware {

    override val kodein by closestKodein()
    /**
     * Resolved lazily through kodein, so the first lookup happens at the ViewModelProvider call in
     * onActivityCreated.
     */
    private val viewModelFactory: KeywordViewModelFactory by instance()
    lateinit var watcherViewModel: WatcherKeywordViewModel

    lateinit var keywordWatcherAdapter: WatcherKeywordAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! outside that window
     * throws NullPointerException.
     */
    var binding: FragmentWatcherBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // stays alive.
        watcherViewModel = ViewModelProvider(this, viewModelFactory)
            .get(WatcherKeywordViewModel::class.java)

        keywordWatcherAdapter = WatcherKeywordAdapter(requireActivity())
        binding!!.recyclerView.adapter = keywordWatcherAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        keywordWatcherAdapter.fragment = this

        // The coroutine suspends on await(), then observes the result on the main thread.
        launch {
            withContext(Dispatchers.Main) {
                // Tied to viewLifecycleOwner, so updates stop with the view. Each emission
                // replaces the adapter's whole list and redraws it.
                watcherViewModel.getAllKeywords.await().observe(viewLifecycleOwner) { values ->
                    if (values.isNullOrEmpty()) {
                        binding!!.shimmerLayout.isVisible = false
                        binding!!.shimmerLayout.stopShimmer()
                        binding!!.animationView.isVisible = true
                        binding!!.animationView.playAnimation()
                        // The last keyword's card goes when it is deleted.
                        keywordWatcherAdapter.items = emptyList()
                        keywordWatcherAdapter.notifyDataSetChanged()
                    } else {
                        binding!!.shimmerLayout.isVisible = false
                        binding!!.shimmerLayout.stopShimmer()
                        binding!!.animationView.isVisible = false
                        binding!!.animationView.cancelAnimation()
                        // The shimmer ends as INVISIBLE, which keeps its layout space, rather than
                        // the GONE set two lines above.
                        binding!!.shimmerLayout.visibility = View.INVISIBLE
                        keywordWatcherAdapter.items = values
                        keywordWatcherAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_watcher, container, false)

        // Look up every required child view; the first one missing is reported by its id
        var missingId = R.id.watcher_empty_animation
        // Each lookup that fails leaves run through return@run with missingId still naming it. For
        // example, if watcher_fab is absent, missingId is R.id.watcher_fab, and the exception
        // below reports that resource name.
        run {
            val animationView = ViewFinder.findChildViewById(R.id.watcher_empty_animation, view) as LottieAnimationView?
                ?: return@run
            missingId = R.id.watcher_learn_how
            val learnHowButton = ViewFinder.findChildViewById(R.id.watcher_learn_how, view) as MaterialButton?
                ?: return@run
            missingId = R.id.watcher_fab
            val fab = ViewFinder.findChildViewById(R.id.watcher_fab, view) as FloatingActionButton?
                ?: return@run
            missingId = R.id.watcher_guideline_1
            // The guidelines are only checked for presence; they are not kept or passed to the
            // binding.
            ViewFinder.findChildViewById(R.id.watcher_guideline_1, view) as Guideline? ?: return@run
            missingId = R.id.watcher_guideline_2
            ViewFinder.findChildViewById(R.id.watcher_guideline_2, view) as Guideline? ?: return@run
            missingId = R.id.watcher_guideline_3
            ViewFinder.findChildViewById(R.id.watcher_guideline_3, view) as Guideline? ?: return@run
            missingId = R.id.watcher_guideline_4
            ViewFinder.findChildViewById(R.id.watcher_guideline_4, view) as Guideline? ?: return@run
            missingId = R.id.watcher_guideline_5
            ViewFinder.findChildViewById(R.id.watcher_guideline_5, view) as Guideline? ?: return@run
            missingId = R.id.watcher_recycler
            val recyclerView = ViewFinder.findChildViewById(R.id.watcher_recycler, view) as RecyclerView?
                ?: return@run
            missingId = R.id.watcher_shimmer
            val shimmerLayout = ViewFinder.findChildViewById(R.id.watcher_shimmer, view) as ShimmerFrameLayout?
                ?: return@run
            missingId = R.id.watcher_heading
            val headingText = ViewFinder.findChildViewById(R.id.watcher_heading, view) as TextView?
                ?: return@run
            missingId = R.id.watcher_sub_heading
            val subHeadingText = ViewFinder.findChildViewById(R.id.watcher_sub_heading, view) as TextView?
                ?: return@run

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            binding = FragmentWatcherBinding(
                view as ConstraintLayout,
                animationView,
                learnHowButton,
                fab,
                recyclerView,
                shimmerLayout,
                headingText,
                subHeadingText
            )

            fab.setOnClickListener(WatcherFabClickListener(this))

            binding!!.learnHowButton.setOnClickListener(
                DialogActionListener(
                    this,
                    2
                )
            )

            // This return leaves onCreateView itself, because run is inline. It is reached only
            // when every child was found.
            return binding!!.root
        }
        // Reached only when a lookup inside run came back null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy after the view is destroyed.
        binding = null
    }

    override fun onPause() {
        // Stops the shimmer before the fragment leaves the foreground. onResume starts it again.
        binding!!.shimmerLayout.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.shimmerLayout.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        // Stops it a second time on stop, which also covers the case where onPause did not run
        // first.
        binding!!.shimmerLayout.stopShimmer()
    }
}
