package com.talredor.iquitos.mainapp.ui.dialogs

import app.cleaner.listeners.MultiClickListener
import app.chat.adapters.SelectableItemAdapter
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import monitoredapps.chats.AppSelectorItem
import app.ui.prompts.CancelClickListener
import app.ui.prompts.ListenerClickListener
import app.ui.prompts.ConfirmClickListener
import app.cleaner.ui.AppListLoader
import app.ui.AppUtils

/**
 * Dialog listing appItems as checkable rows. A tick is passed on at once, but an untick needs
 * confirmation and may be refused.
 */
class AppSelectionFragment(private val appItems: List<String>, val listener: AppSelectionListener?) : DialogFragment(),
        SelectableItemAdapter.OnItemCheckedListener {


    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageView? = null

    private var adapter: SelectableItemAdapter? = null
    private var loadTask: AppListLoader? = null

    interface AppSelectionListener {
        fun onAppSelectionChanged(appSelectorItem: AppSelectorItem, isSelected: Boolean)
    }

    override fun onItemChecked(appSelectorItem: AppSelectorItem, position: Int, isChecked: Boolean) {
        if (isChecked) {
            // Ticking skips confirmation.
            listener?.onAppSelectionChanged(appSelectorItem, isChecked)
        } else {
            //Desmarcando
            // At least one app has to stay selected
            if (adapter?.items?.filter { it.isSelected }?.isEmpty() != false) {
                context?.getString(R.string.cannot_unmark_message)?.let { AppUtils.showToast(it) }
                adapter?.items?.get(position)?.isSelected = true
            } else {
                val ctx = context
                if (ctx != null) {
                    AlertDialog.Builder(ctx).apply {
                        setTitle(ctx.getString(R.string.confirm_action))
                        setMessage(ctx.getString(R.string.confirm_unmark_app, appSelectorItem.label))
                        setCancelable(true)
                        // The untick is only acted on if the user confirms. The listener is not
                        // called here.
                        setPositiveButton(ctx.getString(R.string.confirm), ListenerClickListener(ConfirmClickListener(this@AppSelectionFragment, appSelectorItem, isChecked)))
                        setNegativeButton(ctx.getString(R.string.cancel), CancelClickListener())
                    }.show()
                }
            }
        }
        // Runs in every branch, so a row forced back to selected is redrawn ticked.
        adapter?.notifyItemChanged(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_selection, container, false)
    }

    override fun onStart() {
        super.onStart()
        val ctx = context
        if (ctx != null) {
            val displayMetrics = DisplayMetrics()
            (ctx as Activity).windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val width = (displayMetrics.widthPixels * 0.95f).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // A fresh loader is built on each start, but only once onViewCreated has set recyclerView.
        if (context != null && recyclerView != null) {
            loadTask = AppListLoader(context!!, recyclerView!!, appItems)
        }
        loadTask?.execute()
    }

    override fun onStop() {
        super.onStop()
        // Loading stops while the dialog is hidden and starts again in the next onStart.
        loadTask?.cancel(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeButton = view.findViewById(R.id.close_button)
        recyclerView = view.findViewById(R.id.recycler_view)

        adapter = SelectableItemAdapter(requireContext()).apply { fragment = this@AppSelectionFragment }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        closeButton?.setOnClickListener(MultiClickListener(this, 1))
    }
}
