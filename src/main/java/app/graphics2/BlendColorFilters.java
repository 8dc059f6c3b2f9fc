/*
 * Two static wrappers: one builds a blend-mode color filter with the fixed color 0xFFCCCCCC, and
 * the other makes a frame render request sync and draw.
 */
package app.graphics2;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.HardwareRenderer;

public final class BlendColorFilters {

    public static BlendModeColorFilter createGrayFilter(BlendMode blendMode) {
        return new BlendModeColorFilter(/* 0xFFCCCCCC */ -3355444, blendMode);
    }

    public static void drawSynced(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }
}
