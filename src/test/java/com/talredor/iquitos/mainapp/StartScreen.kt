/*
 * Runs the app from its launcher intent and prints each activity reached, marking the finished
 * ones, or the class name of an intent whose class is not built. It then lists the visible texts
 * of the last activity that is not finishing, or of the last activity if all of them are
 * finishing.
 */
package com.talredor.iquitos.mainapp

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (left out of the test run): prints each screen from the launcher on and
 * the texts of the last one.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @Test
    fun start() {
        AppStart.installProviders()
        val reached = AppStart.launch()
        println()
        reached.forEach {
            when (it) {
                is Activity -> println("screen: ${it.javaClass.name}${if (it.isFinishing) " (finished)" else ""}")
                is Intent -> println("started: ${it.component?.className} (not in the build yet)")
            }
        }
        val last = reached.filterIsInstance<Activity>().lastOrNull { !it.isFinishing } ?: reached.filterIsInstance<Activity>().last()
        println("texts on ${last.javaClass.simpleName}:")
        AppStart.texts(last.window.decorView).forEach { println("  $it") }
    }
}
