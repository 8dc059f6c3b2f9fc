/*
 * Static tables of resource attribute ids with one, ten, two and four entries. The array
 * references are final, but their elements stay writable.
 */
package app.analytics;

public final class ThemeAttrs {

    public static final int[] singleAttrs = new int[]{2130968708};
    public static final int[] listAttrs = new int[]{2130969071, 2130969277, 2130969491, 2130969492, 2130969493, 2130969494, 2130969981, 2130969982, 2130970149, 2130970206};
    public static final int[] pairAttrs = new int[]{2130969860, 2130969871};
    public static final int[] quadAttrs = new int[]{2130969714, 2130969715, 2130969716, 2130969717};
}
