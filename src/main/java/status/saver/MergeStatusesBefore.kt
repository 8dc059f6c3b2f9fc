/*
 * Mirrors the after-merge for secondary updates: it puts the current primary list, if any, ahead
 * of the new list, sorts when there are two or more items, and publishes the result to the
 * mediator.
 */
package status.saver

import androidx.lifecycle.MediatorLiveData
import app.media.MediaItem
import util.sortStatuses

class MergeStatusesBefore(
    val output:MediatorLiveData<List<MediaItem>>,
    val repository:StatusRepository
):Function1<Any?,Unit>{

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list:List<MediaItem> = value as List<MediaItem>
        val data = ArrayList<MediaItem>()
        (repository.primaryStatuses.value.value)
            ?.let(data::addAll)
        // The new secondary list goes after the current primary statuses.
        data.addAll(list)
        if (data.size>1) {
            val result = sortStatuses(data)
            data.clear()
            data.addAll(result)
        }
        // setValue needs the main thread, which is where mediator sources deliver their changes.
        output.setValue(data)
    }

}
