/*
 * Awaits the recovered-medias source and observes it, for the view's lifetime, through
 * MediaListObserver.
 */
package app.recovered

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

suspend fun RecoveredMediasFragment.bindUi() {
    mediasViewModel.getAllKnownRecoveredMedias
        .await()
        .observe(viewLifecycleOwner, MediaListObserver(this))
}
