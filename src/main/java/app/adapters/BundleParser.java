/*
 * Bundles several small, unrelated callbacks into one stateless object. It restores two kinds of
 * object from a Bundle, checks a Long range and a list size, and forwards three other calls:
 * accept to c() on its argument, provideObjectInputStream to a static factory, and invoke only as
 * a null check.
 */
package app.adapters;

import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

import yads.iz;
import yads.ok0;
import yads.r63;
import yads.wq;
import yads.xq;

public final class BundleParser implements wq, iz, b6.g_2.a_2, T6.r_2.a_2, com.vungle.ads.internal.util.e_2.a_2,
        ListValidator, ValueValidator {
    @Override
    public xq fromBundle_2(Bundle bundle) {
        return r63.a(bundle);
    }

    @Override
    public boolean isValid(Object obj) {
        // Unboxing throws NullPointerException on null and ClassCastException on anything that is
        // not a Long.
        long longValue = (Long) obj;
        // Accepts 1 through 100 inclusive: 0 fails, 1 and 100 pass, 101 fails.
        return longValue > 0L && longValue <= 100L;
    }

    @Override
    public b6.g_2 fromBundle(Bundle bundle) {
        // Passes whether the stored int, read as -1 when the key is absent, equals 2.
        T6.a_2.b(bundle.getInt(b6.z0_2.b, -1) == 2);
        // The int defaults to 5 when the key is missing.
        int i = bundle.getInt(app.ui.picker.G0_2.f, 5);
        float f = bundle.getFloat(app.ui.picker.G0_2.g, -1.0f);
        // -1.0f marks the float as absent, so a stored value of exactly -1.0 also selects the
        // one-argument constructor.
        if (f != -1.0f) {
            return new app.ui.picker.G0_2(i, f);
        }
        return new app.ui.picker.G0_2(i);
    }

    @Override
    public boolean isValid(List list) {
        // An empty or single-element list fails; two or more pass.
        return list.size() >= 2;
    }

    /**
     * Returns the whole builder content, not just the appended part: with "ab", 7 and 'x' the
     * result is "ab7x".
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public void accept(Object obj) {
        ((ok0) obj).c();
    }

    @Override
    public void invoke(Object obj) {
        ((c6.b_2) obj).getClass();
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.e_2.a(inputStream);
    }
}
