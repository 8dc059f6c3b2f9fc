/*
 * Hosts three recovered-content pages in a tabbed pager with a footer button, and warns in the
 * footer while the notification listener is not running. The binding lives from onCreateView to
 * onDestroyView. onViewCreated inflates the warning view and wires the pager, tabs and button, and
 * onResume adds or removes the warning on every resume. One lazily created help sheet is reused,
 * so hideBackgroundAlert dismisses the same instance that the warning opened.
 */
package app.recovered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.adapters.FragmentTabAdapter
import app.help.HelpBottomSheet
import app.ui.CoroutineFragment
import app.ui.showIfNotAdded
import app.ui2.ButtonTabPagerFooterBinding
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment
import app.cleaner.ui.AutostartHelper

class RecoveredTabsFragment : CoroutineFragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView, and it is cleared so the
     * destroyed view is not held.
     */
    private var binding: ButtonTabPagerFooterBinding? = null
    /**
     * It is inflated in onViewCreated, which runs before onResume reads it.
     */
    lateinit var backgroundServiceNotRunningAlert: View
    /**
     * The sheet is created on the first read of value. hideBackgroundAlert also reads value, so it
     * can create a sheet that was never shown just to check isAdded.
     */
    private val backgroundServiceDialog = lazy { HelpBottomSheet() }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = ButtonTabPagerFooterBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            val isListenerActive =
                AutostartHelper.isNotificationListenerRunning(it)
            if (isListenerActive)
                hideBackgroundAlert()
            else {
                // Adding only when it is not already a child prevents a duplicate add on repeated
                // resumes. Detaching it from any other parent first is needed because Android
                // rejects addView for a view that already has a parent.
                if (binding!!.footer.indexOfChild(backgroundServiceNotRunningAlert) == -1) {
                    (backgroundServiceNotRunningAlert.parent as? ViewGroup)?.removeView(
                        backgroundServiceNotRunningAlert
                    )
                    binding!!.footer.addView(backgroundServiceNotRunningAlert)
                }
                // The one lazy sheet is shown, so hideBackgroundAlert can dismiss it.
                backgroundServiceNotRunningAlert.setOnClickListener {
                    backgroundServiceDialog.value.showIfNotAdded(
                        childFragmentManager,
                        HelpBottomSheet.TAG
                    )
                }
                // The title gets the app name filled into the service_not_running string; if the
                // layout has no title view, this step is skipped.
                backgroundServiceNotRunningAlert.findViewById<TextView>(R.id.title)
                    ?.let {
                        it.text = getString(
                            R.string.service_not_running,
                            getString(R.string.app_name)
                        )
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundServiceNotRunningAlert = layoutInflater.inflate(
            R.layout.view_background_warning, binding!!.footer, false
        )
        //get pages
        val pagerAdapter = FragmentTabAdapter(childFragmentManager)
        // Without a context, no pages are added and the pager stays empty.
        context?.let {
            pagerAdapter.addPage(RecoveredChatsFragment(), it.getString(R.string.chats))
            pagerAdapter.addPage(RecoveredMediasFragment(), it.getString(R.string.medias))
            pagerAdapter.addPage(WhatsWatcherFragment(), it.getString(R.string.whats_watcher))
        }

        binding!!.pager.adapter = pagerAdapter
        this@RecoveredTabsFragment.binding!!.tabs.setupWithViewPager(this@RecoveredTabsFragment.binding!!.pager)
        this@RecoveredTabsFragment.binding!!.tabs.addOnTabSelectedListener(
            RecoveredTabChangeListener(
                this@RecoveredTabsFragment
            )
        )
        // Select the start page requested in the arguments
        arguments?.let {
            // Argument 1 selects chats, 2 medias and 4 whats watcher. A missing argument reads as
            // 0, and that or any other value leaves the first page selected.
            when(it.getInt("ARG_START_FRAGMENT")){
                1 -> binding!!.pager.setCurrentItem(0)
                2 -> binding!!.pager.setCurrentItem(1)
                4 -> binding!!.pager.setCurrentItem(2)
            }
        }
        this@RecoveredTabsFragment.binding!!.button.setOnClickListener(
            RecoveredItemClickListener(
                this@RecoveredTabsFragment,
                DEFAULT_STATE
            )
        )
    }

    /**
     * removeView ignores a view that is not a child, so this works whether or not the warning is
     * showing. dismissAllowingStateLoss lets it run even after state has been saved.
     */
    fun hideBackgroundAlert() {
        if (backgroundServiceDialog.value.isAdded)
            backgroundServiceDialog.value.dismissAllowingStateLoss()
        binding!!.footer.removeView(backgroundServiceNotRunningAlert)
    }
}
