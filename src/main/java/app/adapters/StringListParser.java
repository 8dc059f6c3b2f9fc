/*
 * Groups stateless helpers that share no state. It validates a non-negative Long and a non-empty
 * list, has two StringBuilder append helpers, creates an array with one new extractor on each
 * call, and restores an xq from a Bundle through fm1.a.
 */
package app.adapters;

import H2.n_2;

import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import yads.fm1;
import yads.wq;
import yads.xq;

public final class StringListParser implements wq, H2.r_2, ListValidator, ValueValidator {
    @Override
    public boolean isValid(Object obj) {
        // 0 passes and -1 fails; null throws while unboxing.
        return (Long) obj >= 0L;
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    /**
     * Appends in label, value, label, value order and returns the whole builder: with 3, 4, "w="
     * and ", h=" on an empty builder the result is "w=3, h=4".
     */
    public static String appendLabeledInts(int first, int second, String firstLabel, String secondLabel,
            StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
        return builder.toString();
    }

    /**
     * 1.5f with 'x' appends "1.5x" and returns everything in the builder.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override // H2.r_2
    public n_2[] createExtractors() {
        return new n_2[]{new b3.g_2(e3.q_2.a_2.a, 16)};
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return fm1.a(bundle);
    }
}
