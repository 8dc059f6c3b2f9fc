/*
 * Shows the chat messages for one keyword taken from the intent, together with a switch tied to
 * the intent's monitoring flag. The layout comes from getLayoutResId, and views are looked up by
 * id after super.onCreate. The switch's initial state and label are set from the flag before
 * KeywordWatcherToggleListener is attached, and KeywordChatBindUiCoroutine is then launched with
 * the activity. The shimmer placeholder is paused and restarted with the lifecycle.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import activitycallbacks.ActivityLifecycleWatcher
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.enableEdgeToEdge
import callbacks.ActionRunnable
import activities.KeywordChatBindUiCoroutine
import activities.KeywordWatcherToggleListener
import app.chat.adapters.KeywordChatAdapter
import app.model.WAChatMessage
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.talredor.iquitos.mainapp.R
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.launch
import layoutbase.BaseActivity
import org.kodein.di.generic.instance
import app.warm.viewmodels.WatcherKeywordViewModel
import app.warm.viewmodels.KeywordViewModelFactory

class KeywordChatActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_chat
    private val viewModelFactory: KeywordViewModelFactory by instance()

    lateinit var watcherViewModel: WatcherKeywordViewModel
    var shimmerLayout: ShimmerFrameLayout?=null
    lateinit var keywordChatAdapter: KeywordChatAdapter
private var monitoringStatus: Boolean? = null
    /**
     * Enabled from the start, so every back press prepares an interstitial, leaves an
     * ActivityLifecycleWatcher registered on the application and finishes. This includes the
     * toolbar home button, which is routed here through onOptionsItemSelected.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val activity: Activity = this@KeywordChatActivity
            val premiumHelper = PremiumHelper.getInstance()
            premiumHelper.prepareInterstitial()
            val action = ActionRunnable(premiumHelper, 3)
            val activityName = KeywordChatActivity::class.simpleName
            // Leaves a lifecycle watcher for this screen behind, then closes it
            activity.application.registerActivityLifecycleCallbacks(
                ActivityLifecycleWatcher(activity, activityName, action)
            )
            activity.finish()
        }
    }

    var messages: List<WAChatMessage> = emptyList()

    lateinit var keywordName: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        onBackPressedDispatcher.addCallback(this, backCallback)

        // The local shadows the field. The field stores orEmpty, so it is never null, and a
        // missing extra gives an empty title and adapter keyword.
        val keywordName = intent.getStringExtra("Keyword Name")
        this.keywordName = keywordName.orEmpty()
        // getBooleanExtra defaults to false, so the status is null only when there is no intent.
        monitoringStatus = intent?.getBooleanExtra("Monitoring Status", false)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = this.keywordName
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The view is nullable, so this call and the later lifecycle calls do nothing if the
        // layout lacks it.
        shimmerLayout =
            findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).apply { this?.startShimmer() }

        watcherViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(WatcherKeywordViewModel::class.java)
        keywordChatAdapter = KeywordChatAdapter(
            this,
            keywordName = keywordName.orEmpty()
        )
        findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            adapter = keywordChatAdapter
        }
        // For a true status, the indicator shows stop_monitoring and the switch is checked; for
        // false, it shows start_monitoring and the switch stays unchecked.
        val indicator = findViewById<TextView>(R.id.indicator)
        val switchView = findViewById<SwitchMaterial>(R.id.switchButton)
        // Initialize UI
        monitoringStatus?.let { status ->
            indicator.text = getString(
                if (status) R.string.stop_monitoring else R.string.start_monitoring
            )
        }
        monitoringStatus?.let { status ->
            switchView?.isChecked = status
        }

        // Set listener
        switchView?.apply {
            // The listener is attached only after isChecked is set, so setting the initial state
            // does not reach KeywordWatcherToggleListener.
            setOnCheckedChangeListener(KeywordWatcherToggleListener(indicator, this@KeywordChatActivity))
        }
        // The coroutine object is both built and invoked inside launch, so all of its work runs in
        // the launched coroutine.
        launch { KeywordChatBindUiCoroutine(this@KeywordChatActivity)() }

    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    /**
     * The shimmer is stopped in onPause and again in onStop, and restarted in onResume, so after
     * onCreate it animates only while the screen is resumed.
     */
    override fun onPause() {
        shimmerLayout?.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        shimmerLayout?.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        shimmerLayout?.stopShimmer()
    }


}
