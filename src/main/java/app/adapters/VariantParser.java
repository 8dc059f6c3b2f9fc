/*
 * Restores an xq from a Bundle through mx0.a when the variant is 0 and through v01.b otherwise. It
 * also validates a non-negative Long and a list with at least one element.
 */
package app.adapters;

import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import yads.mx0;
import yads.v01;
import yads.wq;
import yads.xq;

public final class VariantParser implements wq, ValueValidator, ListValidator {
    public final int variant;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object value) {
        return (Long) value >= 0L;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    public VariantParser(int variant) {
        this.variant = variant;
    }

    @Override // yads.wq
    public xq fromBundle_2(Bundle usage) {
        // Only 0 selects mx0. Every other value, negative ones included, goes to v01.
        switch (this.variant) {
            case 0:
                return mx0.a(usage);
            default:
                return v01.b(usage);
        }
    }
}
