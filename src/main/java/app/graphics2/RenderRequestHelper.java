/*
 * Turns on wait-for-present for a frame render request and returns the request from that setter
 * for chaining.
 */
package app.graphics2;

import android.graphics.HardwareRenderer;

public final class RenderRequestHelper {

    public static HardwareRenderer.FrameRenderRequest waitForPresent(
            HardwareRenderer.FrameRenderRequest request) {
        return request.setWaitForPresent(true);
    }
}
