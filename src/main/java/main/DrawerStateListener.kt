/*
 * Refreshes the drawer menu each time the drawer opens.
 */
package main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity
import com.telriro.premiumhelper.PremiumHelper

/** On opening, the drawer's update/premium item follows the purchase state, as on resume. */
class DrawerStateListener(private val activity: MainActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        // A menu without itemUpdate is skipped by the null check. The item is hidden while a
        // purchase is active.
        activity.binding.navigationView.menu.findItem(R.id.itemUpdate)?.isVisible =
            !PremiumHelper.getInstance().preferences.hasActivePurchase()
    }
}
