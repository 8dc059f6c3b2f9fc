/*
 * Shows a guide overlay for one vendor setting screen, with the layout and switch behaviour chosen
 * from an int mode read from the launching intent. onCreate picks the layout, binds the optional
 * switches and text views, and then calls refresh. refresh resets the switches or the switcher
 * text and schedules repeatRunnable through handler. The OverlayHost members (mode, textSwitcher,
 * both switches, handler, setSwitchState, refresh) are what the runnables and listeners given this
 * activity can reach. defaultOn decides which checked state counts as the demonstrated one.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Switch
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import callbacks.OverlayClickListener
import callbacks.OverlayViewFactory
import callbacks.SwitchRunnable
import com.google.android.material.button.MaterialButton
import androidx.activity.enableEdgeToEdge
import com.talredor.iquitos.mainapp.R
import overlay.OverlayHost
import tasks.RepeatRunnable
import app.ui.ActivityHelper
import app.cleaner.ui.FileOpener.VendorSettingType

class OverlayActivity() : AppCompatActivity(), OverlayHost {
    
    override var mode: Int
    /**
     * True for every mode except OPPO_BATTERYSAVER. refresh sets the switches to the opposite
     * value, so they start unchecked in most modes and checked in that one.
     */
    var defaultOn: Boolean
    override var textSwitcher: TextSwitcher? = null
    var statusText: TextView? = null
    override var primarySwitch: Switch? = null
    override var secondarySwitch: Switch? = null
    val repeatRunnable: RepeatRunnable
    /**
     * Replaced on every refresh, and lateinit so that the first refresh can skip removing
     * callbacks.
     */
    override lateinit var handler: Handler
    val viewFactory: OverlayViewFactory
    
    init {
        this.mode = -1
        this.defaultOn = true
        this.repeatRunnable = RepeatRunnable(this, 3)
        this.viewFactory = OverlayViewFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A missing extra gives -1, which matches no branch below, so the notification access
        // layout is kept.
        this.mode = this.getIntent().getIntExtra(VendorSettingType.EXTRA_NAME, -1)
        // Each vendor setting shows its own overlay layout
        var layoutId: Int = R.layout.overlay_notification_access
        if (this.mode != VendorSettingType.NOTIFICATION_ACCESS.value) {
            // The three autostart-style modes share one layout; for example, OPPO_AUTOSTART skips
            // the battery branches and ends on overlay_autostart.
            if (this.mode != VendorSettingType.COMMON_DEVICE_ATUTO_START.value
                && this.mode != VendorSettingType.OPPO_AUTOSTART.value
                && this.mode != VendorSettingType.HUAWEI_PROTECTED_APP.value) {
                if (this.mode == VendorSettingType.XIAOMI_BATTERYSAVER.value) {
                    layoutId = R.layout.overlay_battery_saver_switcher
                } else if (this.mode == VendorSettingType.OPPO_BATTERYSAVER.value) {
                    this.defaultOn = false
                    layoutId = R.layout.overlay_battery_saver
                } else if (this.mode == VendorSettingType.COMMON_DEVICE_BATTERY_SAVER.value) {
                    layoutId = R.layout.overlay_battery_saver_common
                }
            } else {
                layoutId = R.layout.overlay_autostart
            }
        }
        this.setContentView(layoutId)
        ActivityHelper.init(this)
        // findViewById returns null for ids absent from the chosen layout, so a field stays null
        // in modes whose layout lacks that view, and later uses go through safe calls.
        findViewById<Switch>(R.id.overlay_switch_first).also { this.primarySwitch = it }
        findViewById<Switch>(R.id.overlay_switch_second).also { this.secondarySwitch = it }
        findViewById<TextView>(R.id.overlay_text).also { this.statusText = it }
        findViewById<TextSwitcher>(R.id.overlay_text_switcher).also { this.textSwitcher = it }
        if (this.mode == VendorSettingType.HUAWEI_PROTECTED_APP.value) {
            this.statusText?.setText(this.getString(R.string.overlay_protected_app_text))
        } else if (this.mode == VendorSettingType.XIAOMI_BATTERYSAVER.value) {
            // Only the Xiaomi battery saver mode sets up the text factory and slide animations, so
            // only that mode's switcher can animate text.
            this.textSwitcher?.setFactory(this.viewFactory)
            this.textSwitcher?.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left))
            this.textSwitcher?.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right))
        } else if (this.mode == VendorSettingType.COMMON_DEVICE_BATTERY_SAVER.value) {
            val appName: String = this.getString(R.string.app_name)
            this.statusText?.setText(this.getString(R.string.overlay_battery_saver_text, appName))
        }

        // Each refresh creates a new Handler and posts repeatRunnable after 500 ms; a post still
        // queued from an earlier refresh is removed, so one run is scheduled.
        this.refresh()
        val actionButton: MaterialButton? = findViewById(R.id.overlay_button)
        actionButton?.setOnClickListener(OverlayClickListener(this, 0))
        this.refresh()
    }

    override fun setSwitchState(switch: Switch?, isChecked: Boolean) {
        // An unchecked request hides the switch, sets it to defaultOn, and passes it to a
        // SwitchRunnable posted 250 ms later on a new Handler. A checked request only sets
        // defaultOn, at once.
        if (!isChecked) {
            switch?.visibility = View.INVISIBLE
            switch?.isChecked = defaultOn
            Handler().postDelayed(SwitchRunnable(switch, 0), 250L)
            return
        }
        switch?.isChecked = defaultOn
    }

    override fun refresh() {
        if (this.mode == VendorSettingType.XIAOMI_BATTERYSAVER.value) {
            this.textSwitcher?.setCurrentText(this.getString(R.string.overlay_battery_switcher_text))
        } else {
            this.primarySwitch?.isChecked = !this.defaultOn
            this.secondarySwitch?.isChecked = !this.defaultOn
        }

        // The isInitialized check prevents UninitializedPropertyAccessException on the first call,
        // before any Handler exists.
        if (this::handler.isInitialized) this.handler.removeCallbacks(this.repeatRunnable)
        this.handler = Handler()
        this.handler.postDelayed(this.repeatRunnable, 500L)
    }
}
