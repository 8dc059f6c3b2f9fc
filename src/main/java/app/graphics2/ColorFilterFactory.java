/*
 * Builds a BlendModeColorFilter from the caller's color and blend mode, passing both through
 * unchanged.
 */
package app.graphics2;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilterFactory {

    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
