/*
 * Maps e73 values through kv1.a and validates Long values. Whatever the mode, only non-negative
 * values pass.
 */
package app.adapters;

import com.yandex.div.internal.parser.ValueValidator;

import yads.e73;
import yads.kv1;
import yads.wy0;

public final class HashingValidator implements wy0, ValueValidator {
    public final int mode;

    public HashingValidator(int i) {
        this.mode = i;
    }

    /**
     * Integer.hashCode returns self unchanged, so the result is (self + value) * prime. For
     * example, (3, 4, 31) gives (3 + 4) * 31 = 217. Overflow wraps silently.
     */
    public static int combineHash(int self, int value, int prime) {
        return (Integer.hashCode(self) + value) * prime;
    }

    @Override
    public final Object apply(Object obj) {
        return kv1.a((e73) obj);
    }

    @Override
    public final boolean isValid(Object obj) {
        int i = mode;
        Long value = (Long) obj;
        switch (i) {
            case 2:
                return value >= 0;
            default:
                return value >= 0;
        }
    }
}
