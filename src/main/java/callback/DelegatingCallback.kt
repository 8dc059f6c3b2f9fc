/*
 * One object serving several callback interfaces, where the interface called decides how target is
 * cast. In invoke, type 2 sends a Selection to a picker view listener, type 3 sends a PickerItem
 * to a PickerObserver, and any other type sends a PlayerEvent. onComplete passes the task's
 * success to a Boolean callback, and execute cleans the upload worker's event store.
 */
package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.picker.PickerItem
import app.ui.picker.PickerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import mediacommon.ListenerList
import mediaplayer.PlayerEvent
import mediaplayer.PlayerListener
import pickerevents.PickerObserver
import player.ListenerSet
import selection.Selection
import transport.SyncGuard
import uploader.UploadWorker

class DelegatingCallback(
    val target: Any,
    val type: Int
) :
    SyncGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    BaseDivTabbedCardUi.Input<BaseDivTabbedCardUi.Input.TabBase<Any?>, Any?>,
    OnCompleteListener<Any?>,
    SwipeRefreshLayout.f_2,
    ListenerList.Event<Any?> {

    /**
     * The event argument is ignored; only the item is kept, with type 3.
     */
    constructor(event: PickerObserver.Event, item: PickerItem) : this(item, 3)

    override fun execute(): Any? {
        (target as UploadWorker).eventStore.cleanUp()
        return null
    }

    override fun getTabs(): List<BaseDivTabbedCardUi.Input.TabBase<Any?>> =
        DivTabsBinder.b(target as List<*>)

    override fun invoke(listener: Any?) {
        when (type) {
            2 -> (listener as PickerView.Listener).onSelectionChanged(target as Selection)
            3 -> (listener as PickerObserver).onItem(target as PickerItem)
            else -> (listener as PlayerListener).onPlayerEvent(target as PlayerEvent)
        }
    }

    override fun onComplete(it: Task<Any?>) {
        (target as (Boolean) -> Unit).invoke(it.isSuccessful)
    }
}
