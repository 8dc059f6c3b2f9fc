package app.bottomnav

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import app.status.StatusTabsFragment
import app.recovered.RecoveredTabsFragment
import app.ui.FragmentHolder
import app.ui.showIfNotAdded
import app.util.ActivityHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainFragment
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

class BottomNavListener(val bottomNavigationView: BottomNavigationView) :
    MenuBuilder.Callback {
    override fun onMenuModeChange(menu: MenuBuilder) {

    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Without a selection listener the item is left unhandled
        val listener = bottomNavigationView.selectedListener ?: return false
        // Throws ClassCastException if the selection listener is not a FragmentHolder.
        val fragment = (listener as FragmentHolder).fragment
        val activity = fragment.requireActivity()
        ActivityHelper.beforeNavigate(activity)
        var ff: Fragment? = null
        // The title is set only when the activity implements OnResultListener; otherwise it is
        // skipped without error.
        when (item.itemId) {
            R.id.action_cleaner -> {
                ff = CleanerFragment()
                (fragment.activity as? MainFragment.OnResultListener)?.setTitle2(fragment.getString(
                    R.string.clean
                ))
                fragment.replaceFragment(ff, CleanerFragment.TAG)
            }

            R.id.action_status -> {
                ff = StatusTabsFragment()
                (fragment.activity as? MainFragment.OnResultListener)?.setTitle2(fragment.getString(
                    R.string.status
                ))
                fragment.replaceFragment(ff, StatusTabsFragment.TAG)

            }

            R.id.action_recovered -> {
                ff = RecoveredTabsFragment()
                (fragment.activity as? MainFragment.OnResultListener)?.setTitle2(fragment.getString(
                    R.string.recovered
                ))
                fragment.replaceFragment(ff, "h")
            }

            // This item shows its fragment through the child fragment manager, and the current tab
            // stays in place.
            R.id.action_non_removable -> {
                val value = fragment.cleanerLazy.value
                value.showIfNotAdded(fragment.childFragmentManager, "d")
                return true
            }

            else -> return true
        }
        // Only the three tab items reach this point, after replacing the fragment; they return
        // false, while every other item returns true.
        return false
    }

}
