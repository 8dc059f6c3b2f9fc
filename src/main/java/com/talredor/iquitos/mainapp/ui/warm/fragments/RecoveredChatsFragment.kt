/*
 * Lists the recovered chats and lets the user select and clear them. Once the view model's
 * Deferred resolves, its chat LiveData feeds the adapter a reordered copy and toggles the empty
 * text. startSelection opens an ActionMode whose callback starts an empty selection.
 * toggleSelection then edits selectedChats and pushes it to the adapter, and ending the mode
 * resets both. Clearing asks for confirmation, then deletes every message of the chosen chats
 * through the view model.
 */
package com.talredor.iquitos.mainapp.ui.warm.fragments

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapters.RecoveredChatsAdapter
import app.ui.CoroutineFragment
import app.warm.viewmodels.RecoveredChatsViewModel
import app.warm.viewmodels.RecoveredChatsViewModelFactory
import chats.ChatGroup
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The Chats tab: one card per chat (sender or group), the chat with the newest message first.
 * A tap opens the chat; a long press starts a selection whose chats can be cleared.
 */
class RecoveredChatsFragment : CoroutineFragment(), KodeinAware {
    override val kodein: Kodein by closestKodein()
    private val viewModelFactory: RecoveredChatsViewModelFactory by instance()
    lateinit var viewModel: RecoveredChatsViewModel
    lateinit var chatsAdapter: RecoveredChatsAdapter
    /**
     * Non-null only while the selection mode is open; onDestroyActionMode sets it back to null,
     * which is what isSelecting reads.
     */
    var actionMode: ActionMode? = null
    /**
     * Replaced by a new list whenever the mode is created or destroyed, so a reference kept to an
     * older list no longer tracks the selection.
     */
    var selectedChats = ArrayList<ChatGroup>()

    val isSelecting: Boolean
        get() = actionMode != null

    /**
     * A chat without messages ranks as date 0 and goes last, and ties keep their input order
     * because the sort is stable. Example: chats with dates [5, 9] and [7] rank as 9, then 7.
     */
    companion object {
        /** The chats ordered by their newest message, newest first. */
        fun newestFirst(chats: List<ChatGroup>): List<ChatGroup> =
            chats.sortedByDescending { chat -> chat.messageList.maxOfOrNull { it.date } ?: 0L }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_recovered_chats, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(RecoveredChatsViewModel::class.java)
        chatsAdapter = RecoveredChatsAdapter(context, viewLifecycleOwner)
        chatsAdapter.fragment = this
        val list = view.findViewById<RecyclerView>(R.id.chatList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = chatsAdapter
        val empty = view.findViewById<TextView>(R.id.emptyText)
        launch {
            // The Deferred is awaited inside the coroutine before observing. The observer is tied
            // to viewLifecycleOwner, so it stops with the view. A null list is taken as empty and
            // shows the empty text.
            viewModel.getAllChats.await().observe(viewLifecycleOwner) { chats ->
                chatsAdapter.chats = newestFirst(chats.orEmpty())
                chatsAdapter.notifyDataSetChanged()
                empty.visibility = if (chatsAdapter.chats.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun startSelection() {
        // activity is null once the fragment is detached, which leaves actionMode null and
        // isSelecting false. Creating the mode runs onCreateActionMode first.
        actionMode = activity?.startActionMode(actionModeCallback)
    }

    /** Adds or removes the chat at [pos]; an emptied selection ends. */
    fun toggleSelection(pos: Int) {
        val chat = chatsAdapter.chats[pos]
        if (selectedChats.contains(chat)) selectedChats.remove(chat) else selectedChats.add(chat)
        // Finishing the mode runs onDestroyActionMode, which swaps in a new empty list and clears
        // the adapter. Otherwise the title shows the count as text, e.g. "3".
        if (selectedChats.isEmpty()) actionMode?.finish() else actionMode?.title = "" + selectedChats.size
        chatsAdapter.selectedChats = selectedChats
        chatsAdapter.notifyItemChanged(pos)
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_selected_chats, menu)
            selectedChats = ArrayList()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_chat_clear_chat -> {
                    // Copied now, so the confirm deletes exactly the chats chosen when the dialog
                    // opened, even if selectedChats is replaced meanwhile.
                    val chats = selectedChats.toList()
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.confirm_action)
                        .setPositiveButton(R.string.confirm) { _, _ ->
                            viewModel.deleteMessages(chats.flatMap { it.messageList })
                            // Only the confirm ends the mode; cancel keeps the selection open.
                            mode.finish()
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                    return true
                }
                R.id.menu_chat_select_all -> {
                    selectedChats.clear()
                    selectedChats.addAll(chatsAdapter.chats)
                    chatsAdapter.selectedChats = selectedChats
                    chatsAdapter.notifyDataSetChanged()
                    mode.title = "" + selectedChats.size
                    return true
                }
            }
            return false
        }

        // Runs both after finish() and when the user closes the mode; every row is redrawn so no
        // selection highlight remains.
        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            selectedChats = ArrayList()
            chatsAdapter.selectedChats = emptyList()
            chatsAdapter.notifyDataSetChanged()
        }
    }
}
