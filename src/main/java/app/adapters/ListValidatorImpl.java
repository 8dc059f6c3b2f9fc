/*
 * Gathers stateless one-line adapters for four interfaces, each forwarding to a static helper or
 * checking a list's size. It also has a helper that formats a labelled number and reports it under
 * a tag.
 */
package app.adapters;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzee;
import com.yandex.div.internal.parser.ListValidator;

import io.appmetrica.analytics.impl.G0_2;
import io.appmetrica.analytics.impl.Jd_2;
import io.appmetrica.analytics.impl.Sd_2;
import io.appmetrica.analytics.impl.bl;

import java.util.List;

import yads.du;
import yads.o73;
import yads.wq;
import yads.xq;

public final class ListValidatorImpl implements du, wq, Sd_2, ListValidator {
    /**
     * Appends to the caller's builder, so earlier content stays in front; e.g. an empty sb with
     * ("count=", 3) reports "count=3".
     */
    public static void appendAndReport(StringBuilder sb, String label, int number, String tag) {
        sb.append(label);
        sb.append(number);
        zzee.zzc(tag, sb.toString());
    }

    @Override
    public bl a(G0_2 g0_2) {
        return Jd_2.b(g0_2);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return o73.a(bundle);
    }

    @Override
    public boolean isValid(List list) {
        // Accepts any list with at least one element; an empty list fails and null throws.
        return list.size() >= 1;
    }
}
