/*
 * A setup slide in a Material Intro flow that blocks moving forward until three flags are all
 * true: the warm notification listener is enabled, autostart is handled, and battery optimization
 * is handled. onCreateView inflates the layout, checks that the required views are present and
 * packs the ones used later into an IntroBinding. onActivityCreated attaches click listeners and
 * builds the clickable terms text. onResume then re-reads the device state on every resume, hiding
 * steps that don't apply and setting flags.
 */
package com.talredor.iquitos.mainapp.ui.intro

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.cleaner.ui.AutostartHelper
import com.heinrichreimersoftware.materialintro.app.IntroActivity
import com.heinrichreimersoftware.materialintro.slide.SlideFragment
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import app.ui.AppUtils
import databinding.IntroBinding
import intro.NotNowClickListener
import intro.PermissionViewModel
import intro.SkipClickListener
import intro.SupportEmailSpan
import app.cleaner.listeners.ActionClickListener
import app.cleaner.listeners.DialogActionListener
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import permissions.dispatcher.PermissionUtils

class IntroFragment : SlideFragment(), KodeinAware, AppIntroActivity.PageChangeListener {

    override val kodein: Kodein by closestKodein()

    private var _binding: IntroBinding? = null
    val permissionViewModel: PermissionViewModel by activityViewModels()

    /**
     * Set only in onResume. Once true, nothing in this class sets it back to false.
     */
    private var warmServiceEnabled = false
    /**
     * Public. Within this class only onResume sets it, when the autostart step is hidden.
     */
    var autostartHandled = false
    /**
     * Public. Nothing in this class sets it, so it must become true from outside before forward
     * navigation opens.
     */
    var batteryOptimizationHandled = false

    /**
     * All three must be true. While any one is false, a forward swipe is refused and
     * onNavigationBlocked runs.
     */
    override fun canGoForward() = warmServiceEnabled && autostartHandled && batteryOptimizationHandled

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.batteryButton.isEnabled = true
        // With no context, no listeners are attached and the buttons do nothing.
        context?.let { ctx ->
            binding.btnWarmSettings.setOnClickListener(ActionClickListener(ctx, 1))
            binding.batteryButton.setOnClickListener(NotNowClickListener(this, ctx))
            binding.autostartButton.setOnClickListener(SkipClickListener(this, ctx))
            binding.btnAllowNotifications.setOnClickListener(DialogActionListener(this, 1))
        }
        // The span offsets are computed while the builder holds only the tnc text, so tnc_end must
        // be appended afterwards. For a 20-character tnc, the span covers indices 15 to 18 and
        // leaves index 19 unlinked.
        val builder = SpannableStringBuilder(getString(R.string.tnc))
        // Makes the four characters before the last one clickable
        builder.setSpan(
            SupportEmailSpan(this),
            builder.length - 5,
            builder.length - 1,
            0
        )

        // The appended text lies past the span's end, so it stays plain.
        builder.append(getString(R.string.tnc_end))
        // Without a movement method, the TextView does not send taps to clickable spans.
        binding.tvTnC.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached when the text is set.
        binding.tvTnC.setText(builder, TextView.BufferType.SPANNABLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.intro, container, false)
        val batteryButton = view.requireChild<MaterialButton>(R.id.btn_battery)
        val autostartButton = view.requireChild<MaterialButton>(R.id.btn_autostart)
        val btnWarmSettings = view.requireChild<MaterialButton>(R.id.btn_warm_settings)
        val btnAllowNotifications = view.requireChild<MaterialButton>(R.id.btn_allow_notifications)
        val batteryOptimizationLayout = view.requireChild<ConstraintLayout>(R.id.cl_battery)
        // Lookups whose result is discarded only assert that the view exists; each one throws if
        // the layout lacks it.
        view.requireChild<ConstraintLayout>(R.id.cl_notification_access)
        val autostartLayout = view.requireChild<ConstraintLayout>(R.id.cl_autostart)
        val notificationPermissionLayout = view.requireChild<ConstraintLayout>(R.id.cl_notification_permission)
        val tvTnC = view.requireChild<TextView>(R.id.tv_tnc)
        view.requireChild<TextView>(R.id.tv_intro_title)
        view.requireChild<TextView>(R.id.tv_step_access)
        view.requireChild<TextView>(R.id.tv_step_notifications)
        view.requireChild<TextView>(R.id.tv_step_autostart)
        val tvTrigger = view.requireChild<TextView>(R.id.tv_trigger)
        view.requireChild<TextView>(R.id.tv_access_title)
        view.requireChild<TextView>(R.id.tv_access_text)
        val tvNotificationPermissionDescription = view.requireChild<TextView>(R.id.tv_notification_permission_description)
        view.requireChild<TextView>(R.id.tv_notifications_title)
        view.requireChild<TextView>(R.id.tv_autostart_title)
        view.requireChild<TextView>(R.id.tv_autostart_text)
        view.requireChild<TextView>(R.id.tv_battery_title)
        view.requireChild<TextView>(R.id.tv_battery_text)
        view.requireChild<TextView>(R.id.tv_intro_footer)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        _binding = IntroBinding(
            root,
            batteryButton,
            autostartButton,
            btnWarmSettings,
            btnAllowNotifications,
            batteryOptimizationLayout,
            autostartLayout,
            notificationPermissionLayout,
            tvTnC,
            tvTrigger,
            tvNotificationPermissionDescription
        )
        return root
    }

    override fun onResume() {
        super.onResume()
        // When the device has no autostart setting, the step is hidden, the trigger label is
        // replaced and the flag is set. Without the flag, canGoForward could never pass on such
        // devices.
        if (!AutostartHelper.isAutostartSettingAvailable) {
            binding.autostartLayout.visibility = View.GONE
            binding.tvTrigger.text = "4"
            autostartHandled = true
        }

        val sdkInt = Build.VERSION.SDK_INT
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that
        // the whole section is hidden.
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            binding.notificationPermissionLayout.visibility = View.GONE
        } else {
            binding.tvNotificationPermissionDescription.text = getString(R.string.for_better_experiemnce, Build.MANUFACTURER)
        }
        context?.let { ctx ->
            if (WarmNotificationListenerService.isEnabled(ctx)) {
                binding.btnWarmSettings.visibility = View.GONE
                warmServiceEnabled = true
            }
            // The button is hidden when the permission does not exist or is already granted. This
            // permission does not feed canGoForward.
            if (sdkInt < Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasSelfPermissions(ctx, Manifest.permission.POST_NOTIFICATIONS)) {
                binding.btnAllowNotifications.visibility = View.GONE
            }
        }
    }

    override fun onNavigationBlocked(direction: Int) {
        // Shows the toast each time going forward is blocked, not just the first time.
        if (direction == IntroActivity.DIRECTION_FORWARD) {
            context?.let {
                AppUtils.showToast(getString(R.string.writing_allowed, it.getString(R.string.app_name)))
            }
        }
    }

    /**
     * Throws if read before onCreateView has run.
     */
    val binding get() = _binding!!

}

// Looks up a child view, throwing when the layout lacks it
private inline fun <reified T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
