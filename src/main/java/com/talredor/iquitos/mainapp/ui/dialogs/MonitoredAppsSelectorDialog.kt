package com.talredor.iquitos.mainapp.ui.dialogs

import app.chat.adapters.MonitoredAppsAdapter
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talredor.iquitos.mainapp.R
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import databinding.MonitoredAppsSelectorBinding
import app.ui.prompts.AppsListObserver
import monitoredapps.chats.AppSelectorItem
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.prompts.SelectorClickListener
import app.model.MonitoredApp
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Dialog for picking which apps are monitored. The rows are ticked from the view model's monitored
 * list, and the dialog dismisses itself once its listener accepts the chosen app.
 */
class MonitoredAppsSelectorDialog : DialogFragment(), MonitoredAppsAdapter.AppFilter,
        AppSelectionFragment.AppSelectionListener, CoroutineScope, KodeinAware {

    override val kodein by closestKodein()
    private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()
    private lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel

    @JvmField
    var selectionListener: MonitoredAppsAdapter.AppFilter? = null

    private var binding: MonitoredAppsSelectorBinding? = null

    lateinit var selectAppsAdapter: MonitoredAppsAdapter

    var selectedApps: List<MonitoredApp> = emptyList()

    private lateinit var job: CompletableJob

    init {
        isCancelable = true
    }

    /**
     * With no selectionListener this always returns false. A true result also dismisses the
     * dialog.
     */
    override fun onAppSelected(app: MonitoredApp): Boolean {
        val accepted = selectionListener?.onAppSelected(app) ?: false
        if (accepted) dismiss()
        return accepted
    }

    /**
     * Coroutines started here run on the main thread and live until onDestroy cancels the job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onAppSelectionChanged(appSelectorItem: AppSelectorItem, isSelected: Boolean) {
        val app = MonitoredApp(appSelectorItem.packageName, appSelectorItem.label)
        if (isSelected)
            monitoredAppNotificationViewModel.addMonitoredApp(app)
        else
            monitoredAppNotificationViewModel.removeMonitoredApp(appSelectorItem.packageName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated calls launch, because coroutineContext reads this lateinit
        // job.
        job = Job()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.monitored_apps_selector, container, false)
        this.binding = MonitoredAppsSelectorBinding.bind(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is only valid between onCreateView and onDestroyView, so the binding!! calls
        // below depend on that window.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val ctx = context
        if (ctx != null) {
            val displayMetrics = DisplayMetrics()

            (ctx as Activity).windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // The dialog is 95% of the screen width, for example 1080 px gives 1026 px.
            val width = (displayMetrics.widthPixels * 0.95f).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.confirmButton.setOnClickListener(SelectorClickListener(this, 0))
        selectAppsAdapter = MonitoredAppsAdapter(context).apply { dialog = this@MonitoredAppsSelectorDialog }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = selectAppsAdapter

        binding!!.closeButton.setOnClickListener { dismiss() }

        // The view model is assigned only inside this coroutine, so onAppSelectionChanged needs it
        // to have run first.
        launch {
            monitoredAppNotificationViewModel = ViewModelProvider(this@MonitoredAppsSelectorDialog, viewModelFactory)
                    .get(MonitoredAppNotificationViewModel::class.java)
            // The observer follows the view's lifecycle, so a new view adds one observer and the
            // old view's goes with it. The rows are the monitored apps, the last session's ticked.
            monitoredAppNotificationViewModel.appsLiveData.await()
                .observe(viewLifecycleOwner, AppsListObserver(this@MonitoredAppsSelectorDialog))
        }
    }

}
