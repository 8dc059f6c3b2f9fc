/*
 * Holds one float constant, 30, set in a static initializer.
 */
package app.ui.theme;

public final class Dimens {
    public static final float DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 30;
    }
}
