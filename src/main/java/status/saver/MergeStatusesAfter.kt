/*
 * Merges a newly emitted status list with the current secondary list, sorts the union and
 * publishes it to a mediator. The new items come first before sorting.
 */
package status.saver

import androidx.lifecycle.MediatorLiveData
import app.media.MediaItem
import util.sortStatuses

class MergeStatusesAfter(
    val output:MediatorLiveData<List<MediaItem>>,
    val repository:StatusRepository
):Function1<Any?,Unit>{

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list: List<MediaItem> = value as List<MediaItem>
        val data = ArrayList<MediaItem>()
        data.addAll(list)
        (repository.secondaryStatuses.value.value)
            ?.let(data::addAll)
        // A list of zero or one item is published unsorted.
        if (data.size>1) {
            val result = sortStatuses(data)
            data.clear()
            data.addAll(result)
        }
        output.setValue(data)
    }

}
