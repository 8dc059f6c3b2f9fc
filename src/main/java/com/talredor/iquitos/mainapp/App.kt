package com.talredor.iquitos.mainapp

import android.app.Application
import android.content.res.Resources

/**
 * The application: the one instance and its resources for the settings objects, the Kodein container
 * of every module and the set-up that the init providers leave to it.
 */
class App : Application() {

    companion object {
        @get:JvmName("instance")
        lateinit var instance: App
            private set
        lateinit var res: Resources
            private set

        fun getInstance(): App = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        res = resources
    }
}
