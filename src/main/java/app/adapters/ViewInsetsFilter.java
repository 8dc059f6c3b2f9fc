/*
 * Hands inset handling to ey0.c and histogram reporting decisions to HistogramFilter.Companion.a.
 * It also validates Long values with the rule below.
 */
package app.adapters;

import android.view.View;

import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ValueValidator;

import view.walk.InsetsHandler;
import view.walk.InsetsSnapshot;

import yads.ey0;

public final class ViewInsetsFilter implements InsetsHandler, HistogramFilter, ValueValidator {
    public final int mode;

    public ViewInsetsFilter(int i) {
        this.mode = i;
    }

    /**
     * Returns the builder, not a String, so callers can keep appending; for example, ("a", "b",
     * "c") yields a builder holding "abc".
     */
    public static StringBuilder concat(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    @Override
    public final InsetsSnapshot onApply(View view, InsetsSnapshot insets) {
        return ey0.c(view, insets);
    }

    @Override
    public final boolean isValid(Object obj) {
        int i = mode;
        Long value = (Long) obj;
        // Both branches test value >= 0, so mode has no effect: 0 passes and -1 fails. A null
        // value throws on unboxing.
        switch (i) {
            case 3:
                return value >= 0;
            default:
                return value >= 0;
        }
    }

    @Override
    public final boolean report(String str) {
        return HistogramFilter.Companion.a(str);
    }
}
