/*
 * Binds the selector dialog to its MonitoredAppNotificationViewModel, then observes the app list
 * with AppsListObserver. Must run in a coroutine because it suspends until the apps value is
 * ready.
 */
package app.ui.prompts

import androidx.lifecycle.ViewModelProvider
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

class MonitoredAppsBindCoroutine(private val dialog: MonitoredAppsSelectorDialog) {


    suspend operator fun invoke() {
        // Throws ClassCastException if the provided factory is of another type.
        val factory = dialog.viewModelFactoryProvider.value as MonitoredAppNotificationViewModelFactory
        val vmStore = dialog.viewModelStore
        val extras = dialog.defaultViewModelCreationExtras
        val vmProvider = ViewModelProvider(vmStore, factory, extras)
        val kClass = MonitoredAppNotificationViewModel::class
        val vmName = kClass.qualifiedName
        val className = vmName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same format as ViewModelProvider's default key, so this returns the instance a plain
        // get(kClass) on this store would.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"

        dialog.monitoredAppNotificationViewModel = vmProvider.get(
            key,
            kClass
        )

        val flow = dialog.monitoredAppNotificationViewModel
            .apps


        // Suspends until the value completes, then observes it with the dialog as lifecycle owner,
        // so updates stop when the dialog is destroyed.
        flow.await()
            .observe(dialog, AppsListObserver(dialog))
    }
}
