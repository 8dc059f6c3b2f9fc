/*
 * Returns its input unchanged, cast to DataItem, when mapping, and supplies extractors from kv1.d.
 * It validates Long values against a lower bound chosen by mode.
 */
package app.adapters;

import com.yandex.div.internal.parser.ValueValidator;

import app.util.ValueMapper;

import data.DataItem;

import yads.kv1;
import yads.mq0;
import yads.rq0;

public final class StringValidatorExtractors implements rq0, ValueMapper, ValueValidator {
    public final int mode;

    public StringValidatorExtractors(int i) {
        this.mode = i;
    }

    /**
     * Appends the number's decimal form after the string; for example, (7, "item") gives "item7".
     */
    public static String appendNumber(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    @Override
    public final Object apply(Object obj) {
        return (DataItem) obj;
    }

    @Override
    public final mq0[] createExtractors_3() {
        return kv1.d();
    }

    @Override
    public final boolean isValid(Object obj) {
        int i = mode;
        Long value = (Long) obj;
        // Mode 3 accepts zero, while every other mode needs a strictly positive value, so 0 fails
        // there and 1 passes.
        switch (i) {
            case 3:
                return value >= 0;
            default:
                return value > 0;
        }
    }
}
