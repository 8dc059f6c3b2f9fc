/*
 * Accepts Longs of zero or more in every mode, converts a Bundle to xq through tl1.a, and offers
 * two static list and string helpers.
 */
package app.adapters;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import java.util.ArrayList;

import yads.tl1;
import yads.wq;
import yads.xq;

public final class NonNegativeLongValidator implements wq, ValueValidator {
    public final int mode;

    public NonNegativeLongValidator(int mode) {
        this.mode = mode;
    }

    public static Object elementFromEnd(int i, ArrayList arrayList) {
        // i counts from the end: i 1 gives the last element, i equal to size gives the first; 0 or
        // more than size throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static String appendAndBuild(StringBuilder sb, Object obj, char suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    @Override // yads.wq
    public xq fromBundle_2(Bundle arg) {
        return tl1.a(arg);
    }

    @Override
    public boolean isValid(Object obj) {
        switch (mode) {
            case 3:
                return ((Long) obj).longValue() >= 0L;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }
}
