/*
 * Returns a new HardwareRenderer from its no-argument constructor on every call.
 */
package app.graphics2;

import android.graphics.HardwareRenderer;

public final class HardwareRendererFactory {

    public static HardwareRenderer create() {
        return new HardwareRenderer();
    }
}
