/*
 * Provides a debug screen that fills the chat store with random test messages. onCreate inflates
 * the layout, checks that each needed view exists and wraps them in a binding. The insert button
 * then reads three numbers, runs inserts on a background dispatcher and reports progress back on
 * the main thread. The insertedCount field is shared by the insert coroutines and the refresh
 * button.
 */
package com.talredor.iquitos.mainapp

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.cache.ChatRepository
import databinding.ActivityDebugBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.WAChatMessage
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.ui.ActivityHelper
import app.ui.AppUtils
import kotlin.random.Random

class DebugActivity : AppCompatActivity(), KodeinAware {
    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the closest Kodein container, so the first lookup happens inside an
     * insert coroutine.
     */
    private val chatRepo: ChatRepository by instance()
    private lateinit var binding: ActivityDebugBinding
    /**
     * Read by the refresh button and updated by each finished insert.
     */
    var insertedCount = 0

    companion object {
        /**
         * Builds `length` characters, each picked independently at random from the fixed alphabet.
         * A length of 0 or less gives an empty string, because the range is then empty.
         */
        fun randomText(activity: DebugActivity, length: Int): String {
            return (1..length).map { "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz".random() }.joinToString("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val contentView = layoutInflater.inflate(R.layout.activity_debug, null, false)

        // Looks up a view in the inflated layout and throws with the resource name when the id is
        // absent, so a layout mismatch fails at startup rather than on first use.
        fun <T : View> requireView(id: Int): T =
            contentView.findViewById(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(contentView.resources.getResourceName(id))
                )

        val btnInsert = requireView<Button>(R.id.btn_insert)
        val btnRefresh = requireView<Button>(R.id.btn_refresh)
        val etChatCount = requireView<EditText>(R.id.et_chat_count)
        val etMessageCount = requireView<EditText>(R.id.et_message_count)
        val etTimestamp = requireView<EditText>(R.id.et_timestamp)
        val tvCount = requireView<TextView>(R.id.tv_count)

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        binding = ActivityDebugBinding(
            contentView as ConstraintLayout,
            btnInsert,
            btnRefresh,
            etChatCount,
            etMessageCount,
            etTimestamp,
            tvCount
        )

        setContentView(contentView)
        ActivityHelper.configureWindow(this)

        binding.btnInsert.setOnClickListener { v ->
            val batches = binding.etChatCount.text.toString().toIntOrNull() ?: return@setOnClickListener
            val perBatch = binding.etMessageCount.text.toString().toIntOrNull() ?: return@setOnClickListener
            val date = binding.etTimestamp.text.toString().toLongOrNull() ?: return@setOnClickListener

            // Stays disabled until every insert started by this click has finished.
            v.isEnabled = false

            CoroutineScope(Dispatchers.Default).launch {
                // Creates `batches` chats, each filled with `perBatch` random messages
                coroutineScope {
                    (1..batches).map {
                        // One tag and one group flag are drawn per batch and shared by every
                        // message in that batch.
                        val chatTag = randomText(this@DebugActivity, 7)
                        val isGroup = Random.nextBoolean()

                        (1..perBatch).map {
                            // Each message gets its own child coroutine, so the inserts run
                            // concurrently, and the enclosing coroutineScope returns only after
                            // all of them finish. For example, 3 batches of 4 start 12 inserts and
                            // raise the counter by 12.
                            launch {
                                // The message body is 200 to 999 characters long, since nextInt's
                                // upper bound is exclusive.
                                chatRepo.insertChat(
                                    WAChatMessage(
                                        null,
                                        randomText(this@DebugActivity, Random.nextInt(200, 1000)),
                                        date,
                                        Random.nextBoolean(),
                                        chatTag,
                                        isGroup
                                    )
                                )
                                withContext(Dispatchers.Main) {
                                    // Counts across all clicks since creation and is never reset;
                                    // on the main thread only, so concurrent inserts lose no count.
                                    insertedCount++
                                    binding.tvCount.text = insertedCount.toString()
                                }
                            }
                        }
                    }
                }
                // Reached only after coroutineScope has waited for all inserts, and switches to
                // the main thread to touch the UI.
                withContext(Dispatchers.Main) {
                    AppUtils.showToast("Finished")
                    v.isEnabled = true
                }
            }
        }

        binding.btnRefresh.setOnClickListener {
            // Redisplays the current count without changing it.
            binding.tvCount.text = insertedCount.toString()
        }
    }
}
