package com.talredor.iquitos.mainapp.ui.intro

import app.chat.adapters.SelectableItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CoroutineFragment
import app.ui.AppUtils
import com.heinrichreimersoftware.materialintro.app.IntroActivity
import com.heinrichreimersoftware.materialintro.slide.Slide
import com.talredor.iquitos.mainapp.R
import databinding.AppListSelectorBinding
import databinding.FragmentSelectAppsBinding
import intro.bindUi
import kotlinx.coroutines.launch
import monitoredapps.chats.AppSelectorItem
import app.model.MonitoredApp
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.cleaner.ui.AppListLoader
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory

class IntroSelectAppsFragment : CoroutineFragment(),
    KodeinAware,
    AppIntroActivity.PageChangeListener,
    SelectableItemAdapter.OnItemCheckedListener,
    Slide {

    override val kodein by closestKodein()
    private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()

    lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel
    var appAdapter: SelectableItemAdapter? = null

    var loadTask: AppListLoader? = null

    var binding: FragmentSelectAppsBinding? = null

    /**
     * Runs after onCreateView, so binding is set here; the !! accesses throw if the view was not
     * created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, not the activity, so the ViewModel is released along with the
        // fragment.
        val viewModelProvider = ViewModelProvider(this@IntroSelectAppsFragment, viewModelFactory)
        monitoredAppNotificationViewModel =
            viewModelProvider.get(MonitoredAppNotificationViewModel::class.java)

        // Setup RecyclerView
        binding!!.appListSelector.noAppMonitor.visibility = View.GONE
        binding!!.appListSelector.appListView.layoutManager = LinearLayoutManager(context)
        appAdapter = SelectableItemAdapter(requireContext())
        binding!!.appListSelector.appListView.adapter = appAdapter
        appAdapter?.fragment = this
        launch { bindUi() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_apps, container, false)
        val appListSelectorView: View? = view.findViewById(R.id.appListSelectorView)
        if( appListSelectorView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appListSelectorView)}")
        }
        // Tracks which lookup failed so the exception names that id: app_list_view first, then
        // no_app_monitor once the list is found.
        var missingId = R.id.app_list_view
        val appListView = appListSelectorView.findViewById<RecyclerView>(R.id.app_list_view)
        if (appListView != null) {
            missingId = R.id.no_app_monitor
            val noAppMonitor = appListSelectorView.findViewById<ImageView>(R.id.no_app_monitor)
            if (noAppMonitor != null) {
                val selectorRoot = appListSelectorView as RelativeLayout
                val appListSelector = AppListSelectorBinding(appListView, noAppMonitor)
                // The fragment layout root must be a RelativeLayout or this cast throws.
                val root = view as RelativeLayout
                binding = FragmentSelectAppsBinding(root, appListSelector)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: ${appListSelectorView.resources.getResourceName(missingId)}")
    }

    override fun canGoBackward(): Boolean {
        return true
    }

    /**
     * False before the adapter exists or when no item is checked; true as soon as one item is
     * checked.
     */
    override fun canGoForward(): Boolean {
        return appAdapter
            ?.items
            ?.any { it.isSelected }
            ?: false
    }

    override fun onNavigationBlocked(direction: Int) {
        // getString needs an attached fragment, so calls arriving after detachment are dropped.
        if (!isAdded) {
            return
        }

        // Only a blocked forward move shows the failure toast; every other direction is ignored.
        when (direction) {
            IntroActivity.DIRECTION_FORWARD ->
                AppUtils.showToast(getString(R.string.intro_failed_message))
        }
    }

    /**
     * Checking adds the app by id and name, while unchecking removes by id only; the row is
     * redrawn in both cases.
     */
    override fun onItemChecked(selectorItem: AppSelectorItem, position: Int, isChecked: Boolean) {

        val app = MonitoredApp(
            selectorItem.packageName,
            selectorItem.label
        )

        if(isChecked) {
            monitoredAppNotificationViewModel.addMonitoredApp(app)
        }
        else {
            monitoredAppNotificationViewModel.removeMonitoredApp(selectorItem.packageName)
        }
        appAdapter?.notifyItemChanged(position)
    }

    override fun getFragment(): Fragment {
        return this@IntroSelectAppsFragment
    }

    override fun getBackground(): Int = R.color.intro_screen_two_dark
    override fun getBackgroundDark(): Int = R.color.intro_screen_contact_text
    override fun onDestroy() {
        // loadTask stays null unless assigned; cancel(true) also interrupts a load that is
        // running.
        loadTask?.cancel(true)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after destruction; any later binding!! access
        // throws.
        binding = null
    }

}
