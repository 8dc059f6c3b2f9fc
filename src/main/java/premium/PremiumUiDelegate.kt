/*
 * Routes a StateOwner's UI states to Callback methods and its actions to navigation or finishing
 * the activity. It collects both only while the activity is at least STARTED, and constructing the
 * delegate is enough to wire this up.
 */
package premium

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.state.PremiumAction
import app.state.UiState
import kotlinx.coroutines.launch

class PremiumUiDelegate<SS>(
    private val activity: ComponentActivity,
    private val stateOwner: StateOwner<SS>,
    private val callback: Callback<SS>
) : DefaultLifecycleObserver {

    interface Callback<SS> {
        fun onSuccess(state: SS)
        fun onLoading()
        fun onError()
    }

    /**
     * Adding the observer still delivers onCreate when the activity is already created, because
     * lifecycle observers receive the events they missed.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled when it
            // stops, so no callback runs while it is stopped.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow runs, so the two flows need
                // separate child coroutines.
                launch {
                    stateOwner.state().collect { uiState ->
                        when (uiState) {
                            is UiState.Loading<SS> -> callback.onLoading()
                            is UiState.Success<SS> -> callback.onSuccess(uiState.value)
                            is UiState.Error<SS> -> callback.onError()
                        }
                    }
                }

                launch {
                    stateOwner.actions().collect { action ->
                        when (action) {
                            is PremiumAction.Navigate -> {
                                // Navigate starts the target activity and then finishes this one,
                                // removing it from the back stack.
                                Intent(activity, action.target).also { intent ->
                                    activity.startActivity(intent)
                                    activity.finish()
                                }
                            }

                            PremiumAction.Close -> {
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
