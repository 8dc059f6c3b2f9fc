package app.recovered

import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment

/**
 * Tab changes of the recovered area: a chat selection left open on the Chats page ends when
 * another tab is shown.
 */
class RecoveredTabChangeListener(val fragment: RecoveredTabsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.childFragmentManager.fragments.filterIsInstance<RecoveredChatsFragment>()
            .forEach { it.actionMode?.finish() }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
