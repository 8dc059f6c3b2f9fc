/*
 * Drives the recovered-media screen. It inflates RecoveredMediasBinding, wires the timeline list,
 * pull-to-refresh and the delete-all button, and chooses between a permission prompt and the list.
 * With read permission it goes through checkSafPermission. A refresh first recopies missing files
 * from the granted folder, then hands the view model's current list to MediaListObserver. binding
 * is non-null only between onCreateView and onDestroyView, so code that resumes after a suspension
 * reads it again and stops when it is null. Permission results with codes 3 and 4 lead back into
 * the same refresh path.
 */
package com.talredor.iquitos.mainapp.ui.warm.fragments

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.forEach
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.adapters.RecoveredMediasAdapter
import app.cleaner.listeners.MultiClickListener
import app.cleaner.ui.AppSettings
import app.model.WAMediaItem
import app.permission.PermissionUtils
import app.recovered.MediaListObserver
import app.recovered.MediaPermissionRequester
import app.recovered.RecoveredMediasActionClickListener
import app.recovered.RecoveredMediasFragmentClickListener
import app.recovered.StartIntentClickListener
import app.recovered.bindUi
import app.recovered.checkSafPermission
import app.ui.CoroutineFragment
import app.ui.picker.UriPickerCallback
import app.warm.viewmodels.RecoveredMediasViewModel
import app.warm.viewmodels.RecoveredMediasViewModelFactory
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.ContentCache
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import util.SafUtils

/**
 * The Medias tab: the recovered media, newest first under date headers, with the storage
 * permission request, the messenger folder access request and the empty state.
 */
class RecoveredMediasFragment : CoroutineFragment(), KodeinAware {
    override val kodein by closestKodein()
    private val viewModelFactory: RecoveredMediasViewModelFactory by instance()

    lateinit var mediasViewModel: RecoveredMediasViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; the views must not be used outside that
     * span.
     */
    var binding: RecoveredMediasBinding? = null
    lateinit var mediaAdapter: RecoveredMediasAdapter

    /** The media shown: the recovered ones whose copy is on disk. */
    var shownMedias: MutableList<WAMediaItem>? = null

    /** The system folder picker; UriPickerCallback keeps the chosen folder and its grant. */
    val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UriPickerCallback(this))

    /**
     * Tells whether bindUi has run for the current view. It is reset in onDestroyView so that the
     * next view binds again.
     */
    private var listBound = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecoveredMediasBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the view model survives a view recreated on the same
        // fragment.
        mediasViewModel = ViewModelProvider(this, viewModelFactory)[RecoveredMediasViewModel::class.java]
        mediaAdapter = RecoveredMediasAdapter(context).also { it.fragment = this }
        val binding = binding!!
        binding.timeline.layoutManager = LinearLayoutManager(context)
        binding.timeline.adapter = mediaAdapter
        // A pull runs the same scan as the empty state's refresh action.
        binding.swipeRefresh.setOnRefreshListener { startScan() }
        binding.actionButton.setOnClickListener {
            // Deletion happens only on confirm; cancel just dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.medias_delete_all_confirm)
                .setPositiveButton(R.string.medias_delete) { _, _ -> mediasViewModel.deleteAll() }
                .setNegativeButton(R.string.medias_cancel, null)
                .show()
        }
        // Without permission the list stays hidden and the empty state asks for it. With it, the
        // folder grant is checked before anything is listed.
        if (hasReadPermission()) {
            updateLayoutState(false)
            refreshMediaList()
        } else {
            updateLayoutState(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // players is a sparse array of the adapter's media players. Each is released, then the
        // array is cleared so a later view never reaches a released player.
        mediaAdapter.players.forEach { _, player -> player.release() }
        mediaAdapter.players.clear()
        // The next onViewCreated must bind the list again.
        listBound = false
        // Once this is null, coroutines that finish later see that the view is gone.
        binding = null
    }

    /**
     * The copies lie in the app's own folder; the storage permission is asked for where it still
     * exists: from API 33 on READ_EXTERNAL_STORAGE is never granted.
     */
    private fun hasReadPermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
        PermissionUtils.hasPermissions(requireContext(), *MediaPermissionRequester.readPermissions)

    /** Whether the user gave access to a folder tree that the app still holds a grant on. */
    private fun hasFolderAccess(): Boolean {
        // No stored location means no access. Because of the short-circuit, the location is parsed
        // only after it is known to be a tree location.
        val location = AppSettings.documentTreeLocation ?: return false
        return SafUtils.isTreeLocation(requireContext(), location) &&
            SafUtils.hasPermission(requireContext(), Uri.parse(location))
    }

    /**
     * [needsPermission]: the empty state asks for the storage permission and the list is hidden.
     * Otherwise the empty state (shown while there is nothing to list) offers the folder access, or
     * a refresh once the folder is granted.
     */
    fun updateLayoutState(needsPermission: Boolean) {
        val binding = binding ?: return
        if (needsPermission) {
            // This branch forces all four empty-state views visible; the other branch leaves every
            // visibility as it was.
            listOf(binding.emptyImage, binding.emptyTitle, binding.emptyMessage, binding.emptyAction)
                .forEach { it.visibility = View.VISIBLE }
            binding.timeline.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            binding.emptyTitle.setText(R.string.medias_permission_title)
            binding.emptyMessage.setText(R.string.medias_permission_message)
            binding.emptyAction.setText(R.string.medias_permission_action)
            setPrimaryButtonListener(RecoveredMediasFragmentClickListener(this))
        } else {
            binding.emptyTitle.setText(R.string.medias_empty_title)
            binding.emptyMessage.setText(R.string.medias_empty_message)
            // Checked on each call, since the grant can be given or revoked while the fragment
            // lives.
            if (hasFolderAccess()) {
                binding.emptyAction.setText(R.string.medias_refresh_action)
                setPrimaryButtonListener { startScan() }
            } else {
                binding.emptyAction.setText(R.string.medias_folder_action)
                setPrimaryButtonListener(RecoveredMediasActionClickListener(requireContext(), this))
            }
        }
    }

    fun setPrimaryButtonListener(listener: View.OnClickListener) {
        binding?.emptyAction?.setOnClickListener(listener)
    }

    /**
     * Acts on the empty state's action (emptyAction), not on actionButton.
     */
    fun setActionButtonVisible(visible: Boolean) {
        binding?.emptyAction?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Starts observing the recovered media (once per view). */
    suspend fun loadMedias() = withContext(Dispatchers.Main) {
        // Runs on the main thread because it touches views. The binding check keeps a late call
        // from binding a destroyed view.
        if (!listBound && binding != null) {
            listBound = true
            bindUi()
        }
    }

    /**
     * Shows the list again after restoring missing copies from the granted folder, leaving out the
     * media whose copy is still not on disk; the empty state's
     * action follows the folder grant, which may have changed.
     */
    fun startScan() {
        val binding = binding ?: return
        if (!hasReadPermission()) {
            // Stops the spinner a pull started, since no scan follows.
            binding.swipeRefresh.isRefreshing = false
            return
        }
        // Updates the empty state's action to the current folder grant before scanning.
        updateLayoutState(false)
        binding.swipeRefresh.isRefreshing = true
        launch {
            // The backfill completes before the list is read, so the observer sees the files just
            // restored.
            backfillMissingMediaFiles(requireContext())
            // value is the LiveData's last list. It is null before the first load, and then
            // nothing is shown.
            val medias = mediasViewModel.getAllKnownRecoveredMedias.await().value
            // The binding is read again because the view may have been destroyed during the
            // suspensions above.
            if (medias != null && this@RecoveredMediasFragment.binding != null) MediaListObserver(this@RecoveredMediasFragment).onChanged(medias)
        }
    }

    /** Copies again, from the granted folder, the recovered media whose copy is missing or empty. */
    suspend fun backfillMissingMediaFiles(context: Context) {
        // A list not yet loaded means nothing is copied.
        val medias = mediasViewModel.getAllKnownRecoveredMedias.await().value ?: return
        // File checks and copies run on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            for (waMedia in medias) {
                val file = waMedia.resolveFile()
                // A zero-length file counts as missing: a copy left at 0 bytes is fetched again.
                if (!file.exists() || file.length() == 0L) {
                    ContentCache.ensureCached(context, waMedia.fullName, waMedia.type, waMedia.source)
                }
            }
        }
    }

    fun refreshMediaList() {
        // Runs inside a coroutine launched on the fragment.
        launch { checkSafPermission() }
    }

    /** Opens the system folder picker (MultiClickListener's recovered-media kind). */
    fun showGetSafPermission() = MultiClickListener(this, 2).onClick(requireView())

    /**
     * Codes 3 (write) and 4 (read) come from MediaPermissionRequester. Once the permission is
     * refused for good, the button opens the app's settings.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results of other requests are left to super.
        if (requestCode != 3 && requestCode != 4) return
        if (PermissionUtils.allGranted(*grantResults)) {
            updateLayoutState(false)
            // Code 4 rechecks the folder grant; code 3 goes straight to a scan.
            if (requestCode == 4) refreshMediaList() else startScan()
        } else if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0])) {
            // Reached when the request was refused and the system will not show a rationale, which
            // after a refusal means the user chose not to be asked again. permissions is checked
            // for emptiness first because an interrupted request delivers empty arrays.
            binding?.emptyAction?.setText(R.string.medias_settings_action)
            setPrimaryButtonListener(StartIntentClickListener(this))
        }
    }
}

/** The views of fragment_recovered_medias. */
class RecoveredMediasBinding(val root: ConstraintLayout) {
    val rootContainer: ConstraintLayout = root
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val timeline: RecyclerView = root.findViewById(R.id.timeline)
    val emptyImage: ImageView = root.findViewById(R.id.emptyImage)
    val emptyTitle: TextView = root.findViewById(R.id.emptyTitle)
    val emptyMessage: TextView = root.findViewById(R.id.emptyMessage)
    val emptyAction: Button = root.findViewById(R.id.emptyAction)
    val actionButton: Button = root.findViewById(R.id.actionButton)

    companion object {
        // The layout's root must be a ConstraintLayout, else the cast throws. Every view is looked
        // up once, in the constructor.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RecoveredMediasBinding(inflater.inflate(R.layout.fragment_recovered_medias, parent, attach) as ConstraintLayout)
    }
}
