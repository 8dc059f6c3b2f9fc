package com.talredor.iquitos.core_ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Tracks its own listener because CompoundButton has no getter, so it can be detached and
 * re-attached around state changes.
 */
public class SwitchCompatCustom extends SwitchCompat {
    // Listener set by the client, re-attached after silent state changes
    public OnCheckedChangeListener checkedChangeListener;

    public SwitchCompatCustom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the {@link CompoundButton.OnCheckedChangeListener} that will be notified when the
     * state of this Switch has been changed.
     * @param listener   The listener to call.
     */
    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        // Remember the listener and pass it on to the superclass
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Sets the checked state but avoids triggering the attached listener.
     * @param checked   The checked state.
     */
    public void setCheckedSilent(boolean checked) {
        // Remove and restore listener during setChecked
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        // Re-attaching from the field restores whatever listener the client last set, including
        // null.
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Remove and restore listener during onRestoreInstanceState
        super.setOnCheckedChangeListener(null);
        // Restoring saved state sets the checked state, which would otherwise fire the listener
        // for a change the user did not make.
        super.onRestoreInstanceState(state);
        super.setOnCheckedChangeListener(checkedChangeListener);
    }
}
