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
import databinding.FragmentWatcherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
    private val viewModelFactory: KeywordViewModelFactory by instance()
    lateinit var watcherViewModel: WatcherKeywordViewModel

    lateinit var keywordWatcherAdapter: WatcherKeywordAdapter
    var binding: FragmentWatcherBinding? = null

    /**
     * This runs after onCreateView, so binding has already been set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model survives configuration changes.
        watcherViewModel = ViewModelProvider(this, viewModelFactory)
            .get(WatcherKeywordViewModel::class.java)

        keywordWatcherAdapter = WatcherKeywordAdapter(requireActivity())
        binding!!.recyclerView.adapter = keywordWatcherAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        keywordWatcherAdapter.fragment = this

        launch {
            withContext(Dispatchers.Main) {
                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed, before onDestroyView clears binding.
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
        val view = inflater.inflate(2131558519, container, false)

        // Look up every required child view; the first one missing is reported by its id
        var missingId = 2131362006
        // Each id is recorded in missingId before its lookup, so an early return@run leaves the id
        // of the first view that was not found. When all are found, the function returns from
        // inside this block.
        run {
            val animationView = ViewFinder.findChildViewById(2131362006, view) as LottieAnimationView?
                ?: return@run
            missingId = 2131362067
            val materialButton = ViewFinder.findChildViewById(2131362067, view) as MaterialButton?
                ?: return@run
            missingId = 2131362305
            val fab = ViewFinder.findChildViewById(2131362305, view) as FloatingActionButton?
                ?: return@run
            missingId = 2131362361
            // The Guidelines are only checked for presence and are not kept in the binding.
            ViewFinder.findChildViewById(2131362361, view) as Guideline? ?: return@run
            missingId = 2131362362
            ViewFinder.findChildViewById(2131362362, view) as Guideline? ?: return@run
            missingId = 2131362363
            ViewFinder.findChildViewById(2131362363, view) as Guideline? ?: return@run
            missingId = 2131362364
            ViewFinder.findChildViewById(2131362364, view) as Guideline? ?: return@run
            missingId = 2131362365
            ViewFinder.findChildViewById(2131362365, view) as Guideline? ?: return@run
            missingId = 2131362771
            val recyclerView = ViewFinder.findChildViewById(2131362771, view) as RecyclerView?
                ?: return@run
            missingId = 2131362810
            val shimmerLayout = ViewFinder.findChildViewById(2131362810, view) as ShimmerFrameLayout?
                ?: return@run
            missingId = 2131362971
            val firstTextView = ViewFinder.findChildViewById(2131362971, view) as TextView?
                ?: return@run
            missingId = 2131362972
            val secondTextView = ViewFinder.findChildViewById(2131362972, view) as TextView?
                ?: return@run

            // The binding is built only once every required view has been found, so binding!!
            // calls made after onCreateView see all the fields filled.
            binding = FragmentWatcherBinding(
                view as ConstraintLayout,
                animationView,
                materialButton,
                fab,
                recyclerView,
                shimmerLayout,
                firstTextView,
                secondTextView
            )

            fab.setOnClickListener(WatcherFabClickListener(this))

            // "Learn how" gets DialogActionListener(this, 2) once that listener builds (it also
            // needs CleanerFragment and IntroFragment).
            // binding!!.materialButton.setOnClickListener(
            //     DialogActionListener(
            //         this,
            //         2
            //     )
            // )

            return binding!!.root
        }
        // Reached only after a lookup returned null. The id is turned into its resource name so
        // the exception names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Shimmer runs only while resumed. It is started in onResume and stopped here, before
        // super.
        binding!!.shimmerLayout.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.shimmerLayout.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding!!.shimmerLayout.stopShimmer()
    }
}
