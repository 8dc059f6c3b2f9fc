/*
 * Suspends until the apps LiveData is ready, then observes it for the view's lifetime.
 */
package intro

import com.talredor.iquitos.mainapp.ui.intro.IntroSelectAppsFragment

suspend fun IntroSelectAppsFragment.bindUi() {

    monitoredAppNotificationViewModel.appsLiveData.await()
        .observe(viewLifecycleOwner, AppListObserver(this@bindUi))
}
