/*
 * Dialog button listener that stores the EditText's current text as the value of one debug setting
 * through the activity's settings manager. When that store throws NumberFormatException, it shows
 * a short toast instead.
 */
package app.debug.ui;

import settings.DebugSetting;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.preference.ui.debug.DebugActivity;

public final class DebugInputClickListener implements DialogInterface.OnClickListener {
    public final DebugActivity activity;
    public final EditText input;
    public final DebugSetting setting;

    public DebugInputClickListener(DebugActivity activity, DebugSetting setting, EditText input) {
        this.activity = activity;
        this.setting = setting;
        this.input = input;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Runs for whichever button was pressed, since which is never checked. The text is
            // passed raw, so any parsing happens inside setValue.
            this.activity.settingsManager.setValue(this.setting, this.input.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this.activity, "you have entered an incorrect value", Toast.LENGTH_SHORT).show();
        }
    }
}
