/*
 * Turns each list the source emits into the given mediator's value. Items are sorted newest first
 * by createdAt, then only recovered items whose type is not OTHER are kept.
 */
package app.warm.viewmodels

import androidx.lifecycle.MediatorLiveData
import app.model.MediaCategory
import app.model.WAMediaItem

class MediaListFilter(private val liveData: MediatorLiveData<List<WAMediaItem>>) :
    (List<WAMediaItem>) -> Unit {
    override fun invoke(t: List<WAMediaItem>) {
        liveData.value = t
            .sortedWith(RecoveredMediasViewModel.MediaDateComparator())
            .filter {
                it.isRecovered &&
                        //skip media of type OTHER
                        it.type != MediaCategory.OTHER
            }
    }

}
