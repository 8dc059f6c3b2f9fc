/*
 * Shows a monitored app's recovered chat notifications in a vertical list and lets the user
 * multi-select chats in an action mode to delete them. onCreateView inflates the layout and builds
 * the binding by hand, throwing if a required view is absent. onActivityCreated then creates the
 * view model and adapter, wires the buttons and launches BindUiCoroutine with this fragment.
 * Selection state lives in selectedItems, looked up by position in monitoredItems and copied to
 * the adapter's selectedChats after each change. The action mode callback starts and ends each
 * selection with a fresh empty list.
 */
package com.talredor.iquitos.mainapp.ui.warm.monitoredapps

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cleaner.ui.AutostartHelper
import app.model.MonitoredAppNotificationItem
import app.recovered.RecoveredItemClickListener
import app.ui.CoroutineFragment
import app.ui.dialogs.PromptsDialog
import app.ui.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import app.ui2.MonitoredAppRecoveredChatBinding
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import monitoredapps.chats.BindUiCoroutine
import monitoredapps.chats.ClearChatsClickListener
import monitoredapps.chats.MonitoredAppChatAdapter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class MonitoredAppRecoveredChatFragment : CoroutineFragment(), KodeinAware {
  override val kodein: Kodein by closestKodein()
  /**
   * Resolved through the kodein container above, which closestKodein finds from the surrounding
   * context.
   */
  private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()
  /**
   * Both lateinit properties are set only in onActivityCreated, so toggleSelection and the action
   * mode callback throw UninitializedPropertyAccessException if reached before it.
   */
  lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel
  lateinit var monitoredAppChatItemAdapter: MonitoredAppChatAdapter
  /**
   * In this file it is only ever reset to false, in onDestroyActionMode.
   */
  var isActionMode = false
  /**
   * toggleSelection does nothing while this is null, and onDestroyActionMode nulls it again.
   */
  var actionMode: ActionMode? = null

  /**
   * Non-null only between onCreateView and onDestroyView, which is why later uses assert it with
   * !!.
   */
  var binding: MonitoredAppRecoveredChatBinding? = null

  /**
   * toggleSelection indexes this list by adapter position, so it must hold the same items in the
   * same order as the list shown.
   */
  var monitoredItems: List<MonitoredAppNotificationItem> = emptyList()
  var selectedItems = ArrayList<MonitoredAppNotificationItem>()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    monitoredAppNotificationViewModel =
      ViewModelProvider(this, viewModelFactory).get(MonitoredAppNotificationViewModel::class.java)

    // Either may be null, in which case the adapter is built with a null context.
    val context = this.context ?: activity
    monitoredAppChatItemAdapter = MonitoredAppChatAdapter(context)

    // Relies on onCreateView having stored the binding first; the fragment lifecycle runs it
    // before onActivityCreated.
    binding!!.chatList.adapter = monitoredAppChatItemAdapter

    binding!!.chatList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    val ctx = this.context
    // Without a context none of the three click listeners is attached and the refresh button keeps
    // its layout visibility.
    if(ctx!= null){
      binding!!.clearChats.setOnClickListener(ClearChatsClickListener(ctx))
      binding!!.refreshButton.setOnClickListener(RecoveredItemClickListener(ctx, 1))
      // The same app selector as the recovered tabs' header, so that another app can be chosen here.
      binding!!.root.findViewById<View>(R.id.button).setOnClickListener(RecoveredItemClickListener(this, 0))
      // The refresh button is offered only while the notification listener is not running.
      binding!!.refreshButton.visibility =
        if(AutostartHelper.isNotificationListenerRunning(ctx)) View.GONE else View.VISIBLE
    }

    // The back reference is set before the coroutine starts.
    monitoredAppChatItemAdapter.fragment = this
    launch(block = BindUiCoroutine(this))
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.monitored_app_recovered_chat, container, false)
    // missingId is updated before each lookup so the failure below can report which ID failed.
    var missingId = R.id.animation_view
    val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
    if (lottieAnimationView != null) {
        missingId = R.id.refresh_button
        val refreshButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.refresh_button)
        if (refreshButton != null) {
            missingId = R.id.clearChats
            val clearChatsButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.clearChats)
            if (clearChatsButton != null) {
                missingId = R.id.vertical_guide_line_1
                // The five guidelines are only checked for presence; the binding has no field for
                // them.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guide_line_1) != null) {
                    missingId = R.id.vertical_guide_line_2
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guide_line_2) != null) {
                        missingId = R.id.vertical_guide_line_3
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guide_line_3) != null) {
                            missingId = R.id.vertical_guide_line_4
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guide_line_4) != null) {
                                missingId = R.id.vertical_guide_line_5
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_guide_line_5) != null) {
                                    missingId = R.id.chat_list
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.chat_list)
                                    if (recyclerView != null) {
                                        missingId = R.id.shimmer_view
                                        val shimmerFrameLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_view)
                                        if (shimmerFrameLayout != null) {
                                            missingId = R.id.swipe_refresh_info_text_view
                                            val infoTextView = ViewBindings.findChildViewById<TextView>(view, R.id.swipe_refresh_info_text_view)
                                            if (infoTextView != null) {
                                                missingId = R.id.swipe_refresh_title_text_view
                                                val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.swipe_refresh_title_text_view)
                                                if (titleTextView != null) {
                                                    // The root must be a ConstraintLayout or the cast
                                                    // throws ClassCastException; the binding is stored
                                                    // before its root is returned.
                                                    return MonitoredAppRecoveredChatBinding(
                                                        view as ConstraintLayout, lottieAnimationView,
                                                        refreshButton, clearChatsButton, recyclerView, shimmerFrameLayout, infoTextView, titleTextView)
                                                        .also { binding = it }.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // missingId holds the ID of the first view that was not found, so the message names exactly which
    // layout element is missing.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding stops the fragment holding views after they are destroyed; any later
    // binding!! call throws.
    this.binding = null
  }

  /**
   * Adds or removes the item at pos, found by equality through contains, and ends the action mode
   * when the selection becomes empty. Example: with A and B selected, tapping B leaves one item
   * and the title becomes "1"; tapping A next leaves none and finish is called. A pos outside
   * monitoredItems throws IndexOutOfBoundsException.
   */
  fun toggleSelection(pos: Int) {

    if (this.actionMode != null) {
      if (selectedItems.contains(this.monitoredItems[pos]))
        selectedItems.remove(this.monitoredItems[pos])
      else
        selectedItems.add(this.monitoredItems[pos])

      if (selectedItems.size > 0)
        this.actionMode?.title = "" + selectedItems.size
      else this.actionMode?.finish()

        // Runs in both branches above, after the count has been updated or the mode finished.
        this.monitoredAppChatItemAdapter.selectedChats = selectedItems
        this.monitoredAppChatItemAdapter.notifyItemChanged(pos)
    }
  }

  val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
      // A new selection always starts empty.
      activity?.menuInflater?.inflate(R.menu.menu_selected_chats, menu)
      selectedItems = ArrayList<MonitoredAppNotificationItem>()
      return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
      // False tells the framework the menu was not changed.
      return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
      when (item.itemId) {
        R.id.menu_chat_clear_chat -> {
          val ctx = this@MonitoredAppRecoveredChatFragment.context
          if(ctx != null)
            // No dialog appears when the fragment has no context, but the click is still reported
            // as handled.
            PromptsDialog.create(ctx) {
              // Deletes the selected chats, then tells the user and closes the action mode
              launch {
                // toList takes a copy of the selection, so the deletion is unaffected when
                // onDestroyActionMode later replaces selectedItems; join waits for the deletion
                // job before the toast.
                monitoredAppNotificationViewModel.deleteChats(selectedItems.toList()).join()
                // The toast is switched to the main dispatcher.
                withContext(Dispatchers.Main) { AppUtils.showToast(getString(R.string.chats_cleared)) }
                mode?.finish()
              }
            }.show()
          return true
        }
        R.id.menu_chat_select_all -> {
          // Select all acts only when at least one chat is already selected. Example: with 1 of 5
          // selected, the list is refilled with all 5 and the title becomes "5".
          if (selectedItems.size > 0) {
            selectedItems.clear()
            selectedItems.addAll(monitoredItems)
            monitoredAppChatItemAdapter.selectedChats = selectedItems
            // Every row may change, so the whole list is redrawn rather than one item.
            monitoredAppChatItemAdapter.notifyDataSetChanged()
            actionMode?.title = "" + selectedItems.size

            return true
          }
        }
      }
      // Returned for unknown items and for select all with an empty selection.
      return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
      // Clearing actionMode makes toggleSelection inert until a new mode is set.
      actionMode = null
      this@MonitoredAppRecoveredChatFragment.isActionMode = false
      selectedItems = ArrayList<MonitoredAppNotificationItem>()
      // The adapter gets an empty list and every row is redrawn, so all selection highlights go.
      this@MonitoredAppRecoveredChatFragment.monitoredAppChatItemAdapter.selectedChats = emptyList()
      this@MonitoredAppRecoveredChatFragment.monitoredAppChatItemAdapter.notifyDataSetChanged()
    }
  }
}
