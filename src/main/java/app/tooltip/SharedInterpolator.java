/*
 * Holds one mutable static Interpolator, null until some code assigns it.
 */
package app.tooltip;

import android.view.animation.Interpolator;

public final class SharedInterpolator {

    public static Interpolator interpolator;
}
