/*
 * Shows the files of one media category and chat direction, and lets the user select, sort and
 * delete them. onCreate reads the category and direction from the arguments that newInstance
 * stores, and onActivityCreated then builds the view model, adapter and layout, wires the chips
 * and button to listener objects that receive this fragment, and starts BindUiCoroutine.
 * updateSelection keeps selectedFiles, selectedBytes and the delete button in step, and
 * deleteFiles runs the view model's delete steps in order. The binding is only usable between
 * onCreateView and onDestroyView.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.fragments

import app.cleaner.FilesAdapter
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.CoroutineFragment
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.viewmodels.CleanerViewModel
import com.talredor.iquitos.mainapp.ui.cleaner.viewmodels.CleanerViewModelFactory
import app.cleaner.data.FileCategories
import databinding.CleanerFilesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.cleaner.listeners.BindUiCoroutine
import app.cleaner.listeners.DeleteClickListener
import app.cleaner.listeners.FilterClickListener
import app.cleaner.listeners.NameSortClickListener
import app.cleaner.listeners.SelectAllCheckedListener
import app.cleaner.listeners.SizeSortClickListener
import app.cleaner.files.ChatDirection
import app.cleaner.files.FileDetail
import app.cleaner.files.MediaType
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class CleanerFilesFragment : CoroutineFragment(), KodeinAware {

    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily through Kodein, so it is first looked up in onActivityCreated, after the
     * fragment is attached and closestKodein can be reached.
     */
    private val viewModelFactory: CleanerViewModelFactory by instance()
    lateinit var cleanerViewModel: CleanerViewModel


    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access assumes the view
     * exists at that moment.
     */
    var binding: CleanerFilesBinding? = null

    lateinit var cleanerInnerDetailsAdapter: FilesAdapter
    var items = ArrayList<FileDetail>()
    /**
     * Holds each file passed to updateSelection while its isSelected was true. Passing the same
     * selected file twice adds it twice and counts its size twice.
     */
    val selectedFiles = ArrayList<FileDetail>()
    /**
     * Assigned only in onCreate when arguments exist, so the fragment must get arguments, as
     * newInstance provides; otherwise reading mediaType in onActivityCreated throws.
     */
    lateinit var mediaType: MediaType
    lateinit var direction: ChatDirection
    // Size sort direction; like the date and name flags it starts true, so the first tap of each
    // sort goes the same way (A to Z, oldest, smallest first).
    var sizeSortAscending = true
    /**
     * Running byte total of selectedFiles, changed only by updateSelection.
     */
    var selectedBytes: Long = 0L

    var dateSortAscending = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or unknown label falls back to IMAGE. For example, a label not found in
            // galleryCategories gives IMAGE and so a three-column grid.
            mediaType = FileCategories.galleryCategories[it.getString("param1") ?: ""] ?: MediaType.IMAGE
            // Same lookup for the direction, where an unknown label falls back to RECEIVED.
            direction = FileCategories.directionLabels[it.getString("param2") ?: ""] ?: ChatDirection.RECEIVED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = CleanerFilesBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    companion object Factory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CleanerFilesFragment.
         */
        fun newInstance(param1: String, param2: String?) =
            CleanerFilesFragment().apply {
                // These keys must match the ones onCreate reads. A null param2 is stored as null
                // and read back as the key "".
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    var nameSortAscending = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model is shared with anything else that asks this
        // fragment's store for it.
        cleanerViewModel = ViewModelProvider(this, viewModelFactory).get(
            CleanerViewModel::class.java
        )
        binding!!.chip.isChecked = true
        // Falls back to the activity when context is null.
        cleanerInnerDetailsAdapter = FilesAdapter(
            context ?: activity,
            mediaType.value,
        )
        binding!!.recyclerView.adapter = cleanerInnerDetailsAdapter
        // Image, video, wallpaper and GIF files get a three-column grid, and every other type gets
        // a single-column list.
        when (mediaType) {
            MediaType.IMAGE -> {
                binding!!.recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            MediaType.VIDEO -> {
                binding!!.recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            MediaType.WALLPAPER -> {
                binding!!.recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            MediaType.GIF -> {
                binding!!.recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            else -> {
                binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            }
        }

        // Each listener gets this fragment so it can read and change the fragment's fields and
        // views.
        binding!!.chip.setOnClickListener(FilterClickListener(FilterClickListener.CLEANER_FILES, this))
        binding!!.chip1.setOnClickListener(NameSortClickListener(NameSortClickListener.CLEANER_FILES, this))
        binding!!.chip3.setOnClickListener(SizeSortClickListener(this))
        binding!!.chip2.setOnCheckedChangeListener(SelectAllCheckedListener(this))
        binding!!.button.setOnClickListener(DeleteClickListener(this))


        // The same four grid types show layout and hide layout1, and the other types do the
        // reverse; the shimmer starts in every case.
        when (mediaType) {
            MediaType.IMAGE -> {
                binding!!.layout.visibility = View.VISIBLE
                binding!!.layout1.visibility = View.GONE
                binding!!.shimmer.startShimmer()
            }
            MediaType.VIDEO -> {
                binding!!.layout.visibility = View.VISIBLE
                binding!!.layout1.visibility = View.GONE
                binding!!.shimmer.startShimmer()
            }
            MediaType.WALLPAPER -> {
                binding!!.layout.visibility = View.VISIBLE
                binding!!.layout1.visibility = View.GONE
                binding!!.shimmer.startShimmer()
            }
            MediaType.GIF -> {
                binding!!.layout.visibility = View.VISIBLE
                binding!!.layout1.visibility = View.GONE
                binding!!.shimmer.startShimmer()
            }
            else -> {
                binding!!.layout.visibility = View.GONE
                binding!!.layout1.visibility = View.VISIBLE
                binding!!.shimmer.startShimmer()
            }
        }
        cleanerInnerDetailsAdapter.fragment = this
        // Launched in the fragment's own coroutine scope after the adapter, layout manager and
        // listeners are set up, so the coroutine finds them ready.
        launch {
            BindUiCoroutine(
                this@CleanerFilesFragment
            ).run()
        }

    }


    /**
     * Adds or removes the file according to its current isSelected flag, then restyles the delete
     * button. The button is red with white text while at least one file is selected, and grey with
     * the plain label otherwise.
     */
    fun updateSelection(fileDetail: FileDetail) {
        if (fileDetail.isSelected) {
            selectedFiles.add(fileDetail)
            selectedBytes += fileDetail.fileSize
        } else {
            selectedFiles.remove(fileDetail)
            selectedBytes -= fileDetail.fileSize
        }
        // Example: selecting files of 1,500,000 and 500,000 bytes gives selectedBytes 2,000,000,
        // which formatShortFileSize shows as about 2.0 MB in the button text.
        if (selectedFiles.size > 0) {
            binding!!.button.text = getString(
                R.string.Description_delete_files,
                Formatter.formatShortFileSize(context, selectedBytes)
            )
            // With no context the colours stay as they were, but the text above still changes.
            context?.let {
                binding!!.button.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
            }
            context?.let {
                binding!!.button.backgroundTintList = ContextCompat.getColorStateList(
                    it,
                    R.color.primary_red
                )
            }
        } else {
            context?.let {
                binding!!.button.backgroundTintList = ContextCompat.getColorStateList(
                    it,
                    R.color.CardBackground
                )
            }
            binding!!.button.text = getString(R.string.delete_description)
            context?.let {
                binding!!.button.setTextColor(
                    ContextCompat.getColor(
                        it,
                        android.R.color.darker_gray
                    )
                )
            }
        }
    }


    // Runs the three clean-up steps of the view model one after another on the IO dispatcher and
    // returns the files that were deleted.
    suspend fun deleteFiles(
        list: ArrayList<FileDetail>
    ): List<FileDetail> {
        // The work runs in viewModelScope, not in the caller's scope; if that scope is cancelled,
        // await throws and the later steps are skipped.
        cleanerViewModel.viewModelScope.async(Dispatchers.IO) {
            cleanerViewModel.prepareDelete()
        }.await()
        // removeDeletedFiles gets only the list returned here, not the list passed in.
        val deleted = cleanerViewModel.viewModelScope.async(Dispatchers.IO) {
            cleanerViewModel.deleteFiles(list)
        }.await()
        cleanerViewModel.viewModelScope.async(Dispatchers.IO) {
            cleanerViewModel.removeDeletedFiles(deleted)
        }.await()
        return deleted

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }

    /**
     * Uses AnyKodeinContext, so bindings are looked up without a specific context.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext


}
