/*
 * Handles taps in the main screen's navigation drawer.
 */
package main

import android.view.MenuItem
import androidx.core.view.GravityCompat
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity
import com.telriro.premiumhelper.PremiumHelper

/** The drawer's items: the update/premium item opens the offer. Any tap closes the drawer. */
class NavigationMenuListener(private val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.itemUpdate) {
            // Other items take no action here beyond closing the drawer.
            PremiumHelper.getInstance().showSpecialOffer(activity)
        }
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Returning false leaves the tapped item unchecked, so no drawer item stays highlighted
        // after a tap.
        return false
    }
}
