/*
 * Shows how much internal storage is used on an animated arc, hosts a list of tracked files, and
 * allows cleaning only once storage permission or a user-picked document tree is in place.
 * onCreateView builds the CleanerBinding by hand. onActivityCreated then fills in the storage
 * figures and picks an access path based on the platform level. The permission and activity-result
 * callbacks finish that path: they either hide the access button and launch bindCleanerUi, or show
 * the button with a listener for the next step. The chosen tree URI is kept in
 * CleanerSettings.cacheTreeUri, which onActivityResult writes and checkStorageAccess reads.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.fragments

import app.cleaner.listeners.ActionClickListener
import app.cleaner.listeners.ActivityResultClickListener
import app.cleaner.listeners.ArcProgressUpdater
import app.cleaner.listeners.bindCleanerUi
import app.cleaner.listeners.CleanerStartListener
import app.cleaner.listeners.MultiClickListener
import app.cleaner.listeners.OpenAppSettingsClickListener
import app.cleaner.listeners.PermissionRationaleClickListener
import app.cleaner.listeners.ensureReadStorage
import app.cleaner.listeners.ensureWriteStorage
import app.cleaner.listeners.readPermissions
import app.cleaner.listeners.writePermissions
import utils.CleanerSettings
import app.cleaner.ui.FileUtils
import app.cleaner.CleanerAdapter
import app.ui.CoroutineFragment
import app.ui.AppUtils
import app.ui2.CleanerBinding
import app.cleaner.files.TrackedFile
import storage.SafUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.viewmodels.CleanerViewModel
import com.talredor.iquitos.mainapp.ui.cleaner.viewmodels.CleanerViewModelFactory
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import permissions.dispatcher.PermissionUtils
import app.status.StatusTabsFragment.Companion.REQUEST_CODE_FOLDER_ACCESS

/**
 * Must sit inside a Kodein container that closestKodein can reach, because the view-model factory
 * is injected from it.
 */
class CleanerFragment : CoroutineFragment(), KodeinAware {

    override val kodein by closestKodein()
    /**
     * Resolved lazily on first access, which happens in onActivityCreated when the view model is
     * created.
     */
    private val viewModelFactory: CleanerViewModelFactory by instance()
    lateinit var cleanerViewModel: CleanerViewModel
    lateinit var cleanerDetailsAdapter: CleanerAdapter
    private var cleanerItems: MutableLiveData<List<TrackedFile>>? = null
    lateinit var allFilesLiveData: LiveData<List<TrackedFile>>
    /**
     * Non-null only between onCreateView and onDestroyView, and every callback that touches it
     * dereferences it with !!, so those callbacks must not run outside that window.
     */
    var binding: CleanerBinding? = null
    /**
     * Evaluated once per instance; true on Android 11 (API 30) and above.
     */
    private val isAndroidRPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so re-creating the view hands back the same view model for as
        // long as the fragment lives.
        cleanerViewModel = ViewModelProvider(this, viewModelFactory)[CleanerViewModel::class.java]

        // Falls back to the activity when the fragment has no context yet.
        val ctx = context ?: activity
        cleanerDetailsAdapter = CleanerAdapter(ctx)
        val arcProgress = binding!!.progress
        val storageTextView = binding!!.storageText

        val usedStorageText = FileUtils.formatSize(FileUtils.usedInternalStorage)
        // Total size is the data partition's block count times its block size; for example,
        // 1,000,000 blocks of 4,096 bytes give 4,096,000,000 bytes.
        val totalStorageText =
            FileUtils.formatSize(StatFs(Environment.getDataDirectory().absolutePath).run {
                blockCountLong * blockSizeLong
            })

        storageTextView.text = getString(R.string.used_storage, usedStorageText, totalStorageText)

        // Share of that same total in use, scaled to 0..100 for the arc (scaled before dividing, so
        // the integer division does not round it to 0).
        val usedStoragePercentage = (FileUtils.usedInternalStorage * 100 /
                (StatFs(Environment.getDataDirectory().absolutePath).let {
                    // For example, 32,000,000,000 bytes used of 64,000,000,000 gives
                    // 3,200,000,000,000 / 64,000,000,000 = 50; a partition reporting zero blocks
                    // would make this Long division throw.
                    it.blockCountLong * it.blockSizeLong
                })).toInt()

        // The arc counts up from 0 to the percentage over 2000 ms; any failure here is only
        // printed, so the adapter and access setup below still run.
        try {
            val animator = ValueAnimator.ofInt(0, usedStoragePercentage)
            animator.duration = 2000
            animator.addUpdateListener(ArcProgressUpdater(arcProgress))
            animator.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding!!.recycler.adapter = cleanerDetailsAdapter
        binding!!.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Gives the adapter a back-reference to this fragment.
        cleanerDetailsAdapter.fragment = this

        // Android 13 and above go straight to the saved-tree check, Android 11 and 12 first
        // request read permission, and older versions request write permission.
        if (isAndroidRPlus) {
            binding!!.button.text = getString(R.string.get_access)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkStorageAccess()
            } else {
                ensureReadStorage(this)
            }

        } else {
            ensureWriteStorage(this)
        }
    }

    /**
     * A valid tree is saved, its read and write grant is persisted and the cleaner starts; any
     * other result shows a toast and re-arms the button so the user can pick again.
     */
    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 50101: the folder tree picked by the user
        if (isAndroidRPlus && requestCode == REQUEST_CODE_FOLDER_ACCESS && data != null && data.data != null) {
            // Cannot be null here, because the condition above already checked data.data.
            val uri = data.data!!
            if (SafUtils.isValidTreeUri(requireContext(), uri)) {
                // Saved before the grant is taken so that checkStorageAccess finds it on a later
                // launch.
                CleanerSettings.cacheTreeUri = uri.toString()
                // A persisted grant stays in place across app and device restarts until it is
                // released or revoked.
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                binding!!.button.visibility = View.GONE
                // Runs bindCleanerUi in this fragment's coroutine scope.
                launch { bindCleanerUi(this@CleanerFragment) }
            } else {
                AppUtils.showToast(getString(R.string.invalid_caches_dir))
                binding!!.button.setOnClickListener(ActivityResultClickListener(this))
                binding!!.button.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up nine child views in a fixed order and moves missingId forward before each lookup;
     * for example, if progress and anim_view exist but button does not, the throw below names
     * R.id.button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cleaner, container, false)
        // Id of the first required view not found, reported when binding fails
        var missingId = R.id.progress
        val arcProgress = ViewBindings.findChildViewById<ArcProgress>(view, R.id.progress)
        if (arcProgress != null) {
            missingId = R.id.anim_view
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.anim_view)
            if (animationView != null) {
                missingId = R.id.button
                val accessButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
                if (accessButton != null) {
                    missingId = R.id.recycler
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    if (recyclerView != null) {
                        missingId = R.id.nested_scroll_view
                        // The scroll view is only checked for presence and is not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view) != null) {
                            missingId = R.id.shimmer_layout
                            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_layout)
                            if (shimmerLayout != null) {
                                missingId = R.id.storageText
                                val storageText = ViewBindings.findChildViewById<TextView>(view, R.id.storageText)
                                if (storageText != null) {
                                    missingId = R.id.usedFreeSpaceText
                                    val usedFreeSpaceText = ViewBindings.findChildViewById<TextView>(view, R.id.usedFreeSpaceText)
                                    if (usedFreeSpaceText != null) {
                                        missingId = R.id.foundCacheSizeText
                                        val foundCacheSizeText = ViewBindings.findChildViewById<TextView>(view, R.id.foundCacheSizeText)
                                        if (foundCacheSizeText != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root element has to be one.
                                            binding = CleanerBinding(
                                                view as ConstraintLayout,
                                                arcProgress,
                                                animationView,
                                                accessButton,
                                                recyclerView,
                                                shimmerLayout,
                                                storageText,
                                                usedFreeSpaceText,
                                                foundCacheSizeText
                                            )
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    /**
     * The shimmer is stopped here and in onStop and started in onResume, so it only runs while the
     * fragment is resumed.
     */
    override fun onPause() {
        binding!!.shimmer.stopShimmer()
        super.onPause()
    }

    /**
     * Request code 0 follows the write-permission path and 1 the read-permission path; any other
     * code is ignored apart from the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                when {
                    // All permissions granted: the button is hidden and the cleaner starts right
                    // away.
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        binding!!.button.visibility = View.GONE
                        launch { bindCleanerUi(this@CleanerFragment) }
                    }
                    // When no rationale is due, the button gets MultiClickListener(this, 0); when
                    // one is due, the button gets OpenAppSettingsClickListener instead.
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *writePermissions) -> {
                        binding!!.button.visibility = View.VISIBLE
                        binding!!.button.setOnClickListener(MultiClickListener(this, 0))
                    }
                    else -> {
                        binding!!.button.visibility = View.VISIBLE
                        binding!!.button.setOnClickListener(OpenAppSettingsClickListener(this))
                    }
                }
            }
            1 -> {
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        binding!!.button.visibility = View.GONE
                        // A read grant alone is not enough on this path, so the saved tree is
                        // checked before the cleaner starts.
                        checkStorageAccess()
                    }
                    // The same rationale split as above applies: CleanerStartListener when no
                    // rationale is due, PermissionRationaleClickListener when one is.
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *readPermissions) -> {
                        binding!!.button.visibility = View.VISIBLE
                        binding!!.button.setOnClickListener(CleanerStartListener(this))
                    }
                    else -> {
                        binding!!.button.visibility = View.VISIBLE
                        binding!!.button.setOnClickListener(PermissionRationaleClickListener(this))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Looked up on the host activity; the safe call leaves things unchanged when that activity
        // has no R.id.toolbar.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = getString(R.string.cleaner)
        binding!!.shimmer.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding!!.shimmer.stopShimmer()
    }

    companion object {
        /**
         * Holds the class's simple name.
         */
        val TAG: String = CleanerFragment::class.java.simpleName
    }

    /**
     * Starts the cleaner at once when the saved URI parses to a valid tree and SafUtils.hasAccess
     * confirms access. Otherwise it clears the saved URI and arms the button with
     * ActionClickListener(this, 0). It is called from onActivityCreated on Android 13 and above,
     * and after a read grant.
     */
    @SuppressLint("NewApi")
    fun checkStorageAccess() {
        val uriStr = CleanerSettings.cacheTreeUri
        if (SafUtils.isValidTreeUri(requireContext(), Uri.parse(uriStr)) &&
            SafUtils.hasAccess(requireContext(), uriStr)
        ) {
            binding!!.button.visibility = View.GONE
            launch { bindCleanerUi(this@CleanerFragment) }
            return
        }
        try {
            // Clearing the value drops a tree that is no longer valid or accessible before the
            // user is asked again.
            CleanerSettings.cacheTreeUri = ""

            binding!!.button.visibility = View.VISIBLE
            binding!!.button.setOnClickListener(ActionClickListener(this, 0))
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(getString(R.string.please_install_saf_handler))
        }
    }

}
