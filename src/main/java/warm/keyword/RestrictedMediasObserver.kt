/*
 * Mirrors every emitted list of restricted media into the owning storage observer, which reads it
 * when files are removed.
 */
package warm.keyword

import androidx.lifecycle.Observer
import app.model.RestrictedMedia

internal class RestrictedMediasObserver(
    private val owner: StorageObserverImpl
) : Observer<List<RestrictedMedia>> {

    override fun onChanged(restrictedMedias: List<RestrictedMedia>) {
        owner.restrictedMedias = restrictedMedias
    }

}
