/*
 * Starts the app process. onCreate stores the instance and resources in the companion and hands
 * the module init providers the context, files folder, config and store they need. It then
 * initializes PremiumHelper and creates the deleted-media notification channel. The Kodein
 * container imports the warm, status saver and cleaner modules and adds a provider for each
 * view-model factory, resolving their constructor arguments by type from those modules.
 */
package com.talredor.iquitos.mainapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.talredor.iquitos.cleaner.CleanerInitProvider
import com.talredor.iquitos.core_ui.CoreUiInitProvider
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import com.talredor.iquitos.warm.WarmInitProvider
import app.cleaner.ui.WarmStore
import app.warm.viewmodels.KeywordViewModelFactory
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import app.warm.viewmodels.RecoveredChatsViewModelFactory
import app.warm.viewmodels.RecoveredMediasViewModelFactory
import config.WarmConfig
import com.talredor.iquitos.mainapp.ui.MainActivity
import com.talredor.iquitos.mainapp.ui.cleaner.viewmodels.CleanerViewModelFactory
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusPreviewViewModelFactory
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusSaverViewModelFactory
import com.telriro.premiumhelper.PremiumHelper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The application: the one instance and its resources for the settings objects, the Kodein container
 * of every module and the set-up that the init providers leave to it.
 */
class App : Application(), KodeinAware {

    companion object {
        /**
         * Without this JvmName, the property's getter would be getInstance(), which clashes with
         * the getInstance() function below on the JVM.
         */
        @get:JvmName("instance")
        lateinit var instance: App
            /**
             * Only onCreate assigns instance and res; reading either before it runs throws
             * UninitializedPropertyAccessException.
             */
            private set
        lateinit var res: Resources
            private set

        fun getInstance(): App = instance

        const val DELETED_MEDIA_CHANNEL = "DELETED_MEDIA_CHANNEL"
    }

    /**
     * Kodein.lazy builds the container on first use of kodein, not when App is constructed.
     */
    override val kodein = Kodein.lazy {
        bind<Context>() with instance(this@App)
        import(WarmInitProvider.warmRegistration)
        import(StatusSaverInitProvider.statusSaverRegistration)
        import(CleanerInitProvider.cleanerModule)
        bind<StatusSaverViewModelFactory>() with provider { StatusSaverViewModelFactory(instance()) }
        bind<StatusPreviewViewModelFactory>() with provider { StatusPreviewViewModelFactory(instance()) }
        // provider builds a new factory on each lookup. Here the two instance() calls resolve a
        // FileScanner and a MediaRepository.
        bind<CleanerViewModelFactory>() with provider { CleanerViewModelFactory(instance(), instance()) }
        bind<MonitoredAppNotificationViewModelFactory>() with provider { MonitoredAppNotificationViewModelFactory(instance()) }
        bind<KeywordViewModelFactory>() with provider { KeywordViewModelFactory(instance()) }
        bind<RecoveredChatsViewModelFactory>() with provider { RecoveredChatsViewModelFactory(instance()) }
        bind<RecoveredMediasViewModelFactory>() with provider { RecoveredMediasViewModelFactory(instance()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything later in onCreate that reads App.instance finds it.
        instance = this
        res = resources
        // The init providers run in the main process only; the listener's process gets its context here.
        StatusSaverInitProvider.appContext = this
        CleanerInitProvider.appContext = this
        CoreUiInitProvider.appContext = this
        WarmInitProvider.app = this
        WarmInitProvider.warmDir = filesDir
        // The warm module's config and store are new objects on every process start.
        WarmInitProvider.warmConfig = WarmConfig()
        WarmInitProvider.warmStore = WarmStore()
        PremiumHelper.initialize(
            this,
            PremiumHelper.Configuration(
                mainActivityClass = MainActivity::class.java,
                introActivityClass = AppIntroActivity::class.java
            )
        )
        // Channels exist only from Android O. Creating one again with an existing ID keeps the
        // channel and updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(DELETED_MEDIA_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
