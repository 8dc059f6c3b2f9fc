/*
 * Defers a premium-SDK call as a Runnable.
 */
package callbacks

import com.telriro.premiumhelper.PremiumHelper

/**
 * Runs a premium-SDK action on [payload], chosen by [kind]: 3 shows the ad due after a screen
 * closed.
 */
class ActionRunnable(val payload: Any, val kind: Int) : Runnable {

    override fun run() {
        // Any other kind does nothing. For kind 3, payload must be a PremiumHelper or the cast
        // throws.
        when (kind) {
            3 -> (payload as PremiumHelper).showInterstitial()
        }
    }
}
