package app.bottomnav

import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.status.StatusTabsFragment
import app.recovered.RecoveredTabsFragment
import app.ui.showIfNotAdded
import util.ActivityHelper
import com.google.android.material.navigation.NavigationBarView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainFragment
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * The bottom navigation's item listener (MainFragment's FragmentHolder): the three tabs replace the
 * child fragment and select their item; the extra item only shows its sheet.
 */
class BottomNavListener(val fragment: MainFragment) :
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = fragment.requireActivity()
        ActivityHelper.hideKeyboard(activity)
        var tabFragment: Fragment? = null
        // The title is set only when the activity implements OnResultListener; otherwise it is
        // skipped without error.
        when (item.itemId) {
            R.id.action_cleaner -> {
                tabFragment = CleanerFragment()
                (fragment.activity as? MainFragment.OnResultListener)?.setTitle2(fragment.getString(
                    R.string.clean
                ))
                fragment.replaceFragment(tabFragment, CleanerFragment.TAG)
            }

            R.id.action_status -> {
                tabFragment = StatusTabsFragment()
                (fragment.activity as? MainFragment.OnResultListener)?.setTitle2(fragment.getString(
                    R.string.status
                ))
                fragment.replaceFragment(tabFragment, StatusTabsFragment.TAG)

            }

            R.id.action_recovered -> {
                tabFragment = RecoveredTabsFragment()
                (fragment.activity as? MainFragment.OnResultListener)?.setTitle2(fragment.getString(
                    R.string.recovered
                ))
                fragment.replaceFragment(tabFragment, "h")
            }

            // This item shows its fragment through the child fragment manager, and the current tab
            // stays in place.
            R.id.action_non_removable -> {
                fragment.directMessageSheet.value.showIfNotAdded(fragment.childFragmentManager, "d")
                return false
            }

            else -> return false
        }
        // Only the three tab items reach this point, after replacing the fragment; they return
        // true (the item becomes the selected one), while every other item returns false.
        return true
    }

}
