/*
 * Shows one recovered chat as a message list, taking the chat name, a keyword and an optional
 * message text from the intent. onCreate builds the toolbar, view model and adapter, hooks the
 * chip to ChatCheckedListener and launches ChatLoadCoroutine with the activity.
 * scrollToTextMessage then positions the list for a given set of filtered messages. Back presses
 * from the system and from the toolbar's home button go through one callback, which prepares an
 * interstitial, registers an ActivityLifecycleWatcher and finishes the screen.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import activitycallbacks.ActivityLifecycleWatcher
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.CoroutineActivity
import androidx.activity.enableEdgeToEdge
import callbacks.ActionRunnable
import activities.ChatCheckedListener
import activities.ChatLoadCoroutine
import app.chat.adapters.ChatMessagesAdapter
import app.model.WAChatMessage
import com.telriro.premiumhelper.PremiumHelper
import app.ui2.ShimmerListBinding
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import styling.applyActivityStyle
import app.warm.viewmodels.RecoveredChatsViewModel
import app.warm.viewmodels.RecoveredChatsViewModelFactory

class ChatActivity : CoroutineActivity(), KodeinAware {
    override val kodein by kodein()
    private val viewModelFactory: RecoveredChatsViewModelFactory by instance()

    var waChatName: String? = null
    private var keywordName: String? = null
    lateinit var viewModel: RecoveredChatsViewModel
    lateinit var binding: ShimmerListBinding
    private var textMessage: String? = null
    lateinit var messageAdapter: ChatMessagesAdapter
    var chatMessages: List<WAChatMessage> = emptyList()
    /**
     * Created enabled, so it takes every back press while registered with the dispatcher.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val activity: Activity = this@ChatActivity
            val premiumHelper = PremiumHelper.getInstance()
            premiumHelper.prepareInterstitial()
            val action = ActionRunnable(premiumHelper, 3)
            val activityName = ChatActivity::class.simpleName
            // Leaves a lifecycle watcher for this screen behind, then closes it
            activity.application.registerActivityLifecycleCallbacks(
                ActivityLifecycleWatcher(activity, activityName, action)
            )
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()

        // Passing this as the lifecycle owner ties the callback's registration to this activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
        waChatName = intent?.getStringExtra("WAChat Name")
        keywordName = intent?.getStringExtra("Keyword Name")
        textMessage = intent?.getStringExtra("Text Message")

        binding.toolbar.title = waChatName
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        applyActivityStyle(this)
        binding.shimmerLayout.startShimmer()
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RecoveredChatsViewModel::class.java)

        // The adapter gets the keyword and, right after construction, a back-reference to this
        // activity; every lateinit field is assigned before the load coroutine is launched.
        messageAdapter = ChatMessagesAdapter(this, keywordName)
        binding.recyclerView.adapter = messageAdapter
        messageAdapter.chatActivity = this

        binding.chip.setOnCheckedChangeListener(ChatCheckedListener(this))

        launch(block = ChatLoadCoroutine(this))
    }

    /**
     * Scrolls to the last message whose text equals the intent's text, or else to the final
     * message. With ten messages and a match at index 4, it scrolls to 4 with offset 0, putting
     * that message at the top. With no match, lastOrNull gives null, indexOf returns -1 and the
     * list scrolls to 9.
     */
    fun scrollToTextMessage(filteredMessages: List<WAChatMessage>) {
        var textMessagePosition = -1
        if (textMessage != null) {
            textMessagePosition =
                filteredMessages.indexOf(filteredMessages.lastOrNull { it.text == textMessage })
        }

        if (filteredMessages.isNotEmpty()) {
            // Posting defers the scroll until the RecyclerView has handled pending layout; the
            // safe cast skips scrolling if the layout manager is not a LinearLayoutManager.
            binding.recyclerView.post {
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    if (textMessagePosition != -1) textMessagePosition else filteredMessages.size - 1,
                    0
                )
            }
        }
    }

    /**
     * Home is routed to the dispatcher so it runs the same back callback; true is returned for
     * every item, so the superclass handler is never called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }


}
