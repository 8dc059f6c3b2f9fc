/*
 * Hosts a bottom navigation bar and swaps child fragments into its container. The view binding is
 * created in onCreateView, used in onActivityCreated and dropped in onDestroyView, so it is only
 * valid between those calls. On first creation an integer intent extra picks the starting child
 * fragment and, for some values, the checked menu item. BottomNavListener handles later item
 * selections.
 */
package com.talredor.iquitos.mainapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.CoroutineFragment
import app.ui.showIfNotAdded
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import app.ui2.BottomNavBinding
import app.bottomnav.BottomNavListener
import org.kodein.di.Kodein
import org.kodein.di.android.x.closestKodein
import org.kodein.di.KodeinAware
import app.cleaner.ui.AppSettings
import app.recovered.RecoveredTabsFragment
import settings.SettingsFragment
import app.status.StatusTabsFragment

class MainFragment : CoroutineFragment(), KodeinAware {

    /**
     * Dependencies resolve from the nearest enclosing Kodein container.
     */
    override val kodein: Kodein by closestKodein()

    /**
     * Built only on first access, so the sheet object is not created unless it is actually shown.
     */
    val directMessageSheet = lazy {
        SettingsFragment()
    }
    private var binding: BottomNavBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding!!.navigation.setOnItemSelectedListener(BottomNavListener(this))

        // A restored child fragment manager brings back its own fragments, so the start screen is
        // chosen only on a fresh start.
        if (savedInstanceState == null) {
            // A missing extra gives 64, and a missing activity gives null; both fall through to
            // the else branch.
            val startFragment = activity?.intent?.getIntExtra("EXTRA_START_FRAGMENT", 64)
            when (startFragment) {
                16 -> {
                    replaceFragment(StatusTabsFragment(), StatusTabsFragment.TAG)
                    binding!!.navigation.menu.findItem(R.id.action_status).isChecked = true
                }
                8 -> {
                    replaceFragment(CleanerFragment(), CleanerFragment.TAG)
                    binding!!.navigation.menu.findItem(R.id.action_cleaner).isChecked = true
                }
                1,
                2,
                4 -> {
                    // The chosen value is forwarded unchanged as ARG_START_FRAGMENT, so an extra
                    // of 2 puts 2.
                    replaceFragment(RecoveredTabsFragment().apply {
                        arguments = Bundle().apply {
                            putInt(
                                "ARG_START_FRAGMENT",
                                when (startFragment) {
                                    1 -> 1
                                    2 -> 2
                                    4 -> 4
                                    else -> 0
                                }
                            )
                        }
                    }, "h")
                }
                32 -> {
                    replaceFragment(SettingsFragment(), "d")
                }
                else -> {
                    replaceFragment(RecoveredTabsFragment(), "h")
                    // Only on this default path may the sheet open over the start screen.
                    if (AppSettings.autostartDirectMessageOnStartup) {
                        directMessageSheet.value.showIfNotAdded(childFragmentManager, "d")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.bottom_nav_layout, container, false)
        val binding= BottomNavBinding.bind(root)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun replaceFragment(fragment: Fragment, tag: String) {
        // commitAllowingStateLoss does not throw if the state is already saved, but such a change
        // can be lost when the fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment, tag)
            .commitAllowingStateLoss()
    }

    interface OnResultListener {
        fun setTitle2(title: String)
    }

    companion object {
        val TAG: String = MainFragment::class.java.simpleName
    }
}
