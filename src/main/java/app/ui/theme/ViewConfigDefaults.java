/*
 * Holds a zero constant and the platform tap timeout, which is read once at class initialization.
 */
package app.ui.theme;

import android.view.ViewConfiguration;

public final class ViewConfigDefaults {
    public static final int NONE;
    public static final long TAP_TIMEOUT;

    static {
        NONE = 0;
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
