/*
 * Rebuilds a b6.z0_2 from a Bundle by reading a type integer and delegating to one of four picker
 * parsers, and also implements validators that accept non-negative Longs and lists of at least two
 * items.
 */
package app.adapters;

import android.os.Bundle;

import app.ui.picker.H0_2;
import app.ui.picker.V_2;
import app.ui.picker.r0_2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import j2.j_2;

import java.util.List;

import yads.iz;
import yads.ok0;

public final class RatingBundleParser implements iz, b6.g_2.a_2, j_2.a_2, ListValidator, ValueValidator {

    @Override
    public boolean isValid(Object obj) {
        return ((Long) obj).longValue() >= 0;
    }

    @Override
    public boolean isValid(List value) {
        return value.size() >= 2;
    }

    @Override
    public void accept(Object obj) {
        ((ok0) obj).a();
    }

    @Override
    public b6.g_2 fromBundle(Bundle bundle) {
        b6.z0_2 rating;

        // A missing type key reads as -1, which falls to the exception below, as does any value
        // outside 0 to 3.
        int type = bundle.getInt(b6.z0_2.b, -1);
        switch (type) {
            case 0:
                rating = (b6.z0_2) V_2.h.fromBundle(bundle);
                break;
            case 1:
                rating = (b6.z0_2) r0_2.f.fromBundle(bundle);
                break;
            case 2:
                rating = (b6.z0_2) app.ui.picker.G0_2.h.fromBundle(bundle);
                break;
            case 3:
                rating = (b6.z0_2) H0_2.h.fromBundle(bundle);
                break;
            default:
                // For example, type 7 reaches here, and the thrown exception's message includes
                // that value through StringConcat.concat.
                throw new IllegalArgumentException(StringConcat.concat(type, "Unknown RatingType: "));
        }
        return rating;
    }

    @Override
    public void invoke(Object obj) {
        ((q2.b_2) obj).getClass();
    }
}
