/*
 * Shows a layout picked from the OverlayType.Kind value in the intent, with up to two switches and
 * a description, or a TextSwitcher for the XIAOMI_BATTERYSAVER kind. onCreate chooses the layout
 * and switchChecked and fills text for some kinds. It then calls refreshState, which sets the
 * switches to the opposite of switchChecked and schedules repeatRunnable on a fresh Handler.
 * setSwitchState sets a switch to switchChecked, hiding it and posting a q0_2 after 250 ms when
 * state is false. backButton gets an OverlayClickListener.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Switch;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.f_2;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.frameworks.encryptor.R;
import com.google.android.material.button.MaterialButton;

import mediapreview.OverlayClickListener;

import java.util.LinkedHashMap;

import warmtasks.OverlayPermissionHelper;

import n9.q0_2;

import overlay.OverlayType;

public final class OverlayActivity extends AppCompatActivity {
    /**
     * -1 means the intent carried no kind; it then gets the default layout, like any unmatched
     * value.
     */
    public int overlayType = -1;
    /**
     * Only OPPO_BATTERYSAVER sets this to false; refreshState shows the switches as its opposite
     * and setSwitchState as its value.
     */
    public boolean switchChecked = true;

    /**
     * Handler from the latest refreshState call, kept so the next call can cancel its pending
     * post.
     */
    public Handler handler;

    public Switch firstSwitch;
    public Switch secondSwitch;

    public TextView descriptionView;

    /**
     * Posted by refreshState; the same instance is reused so removeCallbacks can find it.
     */
    public f_2 repeatRunnable = new f_2(this, 2);

    public final OverlayPermissionHelper overlayPermissionHelper = new OverlayPermissionHelper(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int layoutId;
        super.onCreate(savedInstanceState);
        // The extra's key is the string form of OverlayType.Kind.Companion.
        this.overlayType = this.getIntent().getIntExtra(OverlayType.Kind.Companion.toString(), -1);
        // NOTIFICATION_ACCESS and unmatched kinds share one layout, and COMMON_DEVICE_ATUTO_START,
        // OPPO_AUTOSTART and HUAWEI_PROTECTED_APP share another; for example, OPPO_AUTOSTART gets
        // 2131558438.
        if (this.overlayType == OverlayType.Kind.NOTIFICATION_ACCESS.getValue()) {
            layoutId = 2131558437;
        } else if (this.overlayType == OverlayType.Kind.COMMON_DEVICE_ATUTO_START.getValue() || this.overlayType == OverlayType.Kind.OPPO_AUTOSTART.getValue() || this.overlayType == OverlayType.Kind.HUAWEI_PROTECTED_APP.getValue()) {
            layoutId = 2131558438;
        } else if (this.overlayType == OverlayType.Kind.XIAOMI_BATTERYSAVER.getValue()) {
            layoutId = 2131558440;
        } else if (this.overlayType == OverlayType.Kind.OPPO_BATTERYSAVER.getValue()) {
            this.switchChecked = false;
            layoutId = 2131558439;
        } else if (this.overlayType == OverlayType.Kind.COMMON_DEVICE_BATTERY_SAVER.getValue()) {
            layoutId = 2131558428;
        } else {
            layoutId = 2131558437;
        }

        this.setContentView(layoutId);

        // These are null when the chosen layout lacks the id, and every use below checks for null.
        this.firstSwitch = (Switch)this.findViewById(2131363072);
        this.secondSwitch = (Switch)this.findViewById(2131363073);
        this.descriptionView = (TextView)this.findViewById(2131363453);
        if (this.overlayType == OverlayType.Kind.HUAWEI_PROTECTED_APP.getValue()) {
            TextView description = this.descriptionView;
            if (description != null) {
                description.setText((CharSequence)this.getString(2131886291));
            }
        } else if (this.overlayType == OverlayType.Kind.XIAOMI_BATTERYSAVER.getValue()) {
            // The factory must be set before refreshState calls setCurrentText, since a
            // TextSwitcher has no child views to hold text until its factory creates them.
            TextSwitcher switcher = (TextSwitcher)findCachedView(2131362075);
            if (switcher != null) {
                switcher.setFactory(this.overlayPermissionHelper);
            }
            Animation inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
            Animation outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
            TextSwitcher inSwitcher = (TextSwitcher)findCachedView(2131362075);
            if (inSwitcher != null) {
                inSwitcher.setInAnimation(inAnimation);
            }
            TextSwitcher outSwitcher = (TextSwitcher)findCachedView(2131362075);
            if (outSwitcher != null) {
                outSwitcher.setOutAnimation(outAnimation);
            }
        } else if (this.overlayType == OverlayType.Kind.COMMON_DEVICE_BATTERY_SAVER.getValue()) {
            // The description string is formatted with the app name as its only argument.
            String app_name = this.getString(R.string.app_name);
            TextView description = this.descriptionView;
            if (description != null) {
                description.setText(this.getString(2131886688, app_name));
            }
        }

        // Called twice in onCreate: the second call cancels the first's pending post and restarts
        // the 500 ms wait, so only one post runs, about 500 ms after the second call.
        this.refreshState();

        MaterialButton backButton = (MaterialButton)this.findCachedView(2131362111);
        if (backButton != null) {
            backButton.setOnClickListener(new OverlayClickListener(this, 1));
        }

        this.refreshState();
    }

    /**
     * When state is false the switch is made INVISIBLE (4) before being set, and a q0_2 wrapping
     * it is posted 250 ms later, even when sw is null; when state is true it is only set.
     */
    public final void setSwitchState(Switch sw, boolean state) {
        if (!state) {
            if (sw != null) {
                sw.setVisibility(4);
            }

            if (sw != null) {
                sw.setChecked(this.switchChecked);
            }

            (new Handler()).postDelayed(new q0_2(sw, 1), 250L);
        } else {
            if (sw != null) {
                sw.setChecked(this.switchChecked);
            }

        }
    }

    /**
     * Switches are set to the opposite of switchChecked. Each call makes a new Handler, stores it
     * in handler and posts repeatRunnable after 500 ms, removing a post still pending from an
     * earlier call.
     */
    public final void refreshState() {
        // The XIAOMI_BATTERYSAVER layout shows a fixed string in the TextSwitcher instead of
        // setting switches.
        if (this.overlayType == OverlayType.Kind.XIAOMI_BATTERYSAVER.getValue()) {
            TextSwitcher sw = (TextSwitcher) findCachedView(2131362075);
            if (sw != null) {
                sw.setCurrentText(this.getString(2131886616));
            }
        } else {
            Switch sw = this.firstSwitch;
            if (sw != null) {
                sw.setChecked(!this.switchChecked);
            }

            sw = this.secondSwitch;
            if (sw != null) {
                sw.setChecked(!this.switchChecked);
            }
        }

        if (this.handler != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
        }
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, as onCreate does.
        Handler repeatHandler = new Handler();
        this.handler = repeatHandler;
        repeatHandler.postDelayed(this.repeatRunnable, 500L);
    }

    // Looks up a view by id and caches it
    public final View findCachedView(int id) {
        // Ids that are not found are not cached and are looked up again next time.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            } else {
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }




    public LinkedHashMap viewCache = new LinkedHashMap<>();
    public static final int defaultValue;
    static {
        defaultValue = 0;
    }
}
