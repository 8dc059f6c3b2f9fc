/*
 * One stateless object serves three callback interfaces. As vk1 it maps an ik1 through wk1.a, as
 * wq it builds an xq from a Bundle via bf0.a, and as ValueValidator it accepts non-negative Long
 * values.
 */
package app.adapters;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import keys.IndexFunction;

import yads.bf0;
import yads.ik1;
import yads.vk1;
import yads.wk1;
import yads.wq;
import yads.xq;

public final class BundleParserAdapter implements wq, vk1, IndexFunction, ValueValidator {
    public final int mode;

    public BundleParserAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final int a(Object obj) {
        return wk1.a((ik1) obj);
    }

    @Override
    public final xq fromBundle_2(android.os.Bundle bundle) {
        return bf0.a(bundle);
    }

    @Override
    public final boolean isValid(Object obj) {
        int i = mode;
        Long value = (Long) obj;
        // Both branches test the same rule, so mode does not change the result: 0 passes and -1
        // fails. A null value throws NullPointerException on unboxing.
        switch (i) {
            case 3:
                return value >= 0;
            default:
                return value >= 0;
        }
    }
}
