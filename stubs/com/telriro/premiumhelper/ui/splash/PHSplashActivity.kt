// Stand-in for the premium SDK's splash screen base class (not served). When the subclass calls
// g.q(true), it starts the intro or the main activity as the stored "intro_complete" says, runs the
// y() transition hook and finishes.
package com.telriro.premiumhelper.ui.splash

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {

    inner class Starter {
        fun q(ready: Boolean) {
            if (!ready) return
            val helper = PremiumHelper.getInstance()
            val next = if (helper.preferences.getBoolean("intro_complete", false))
                helper.configuration.mainActivityClass
            else
                helper.configuration.introActivityClass
            startActivity(Intent(this@PHSplashActivity, next))
            y()
            finish()
        }
    }

    val g = Starter()

    /** Called right after the next activity is started. */
    open fun y() {}
}
