/*
 * Groups stateless callbacks that share no state. It reads a secure system setting, builds a
 * transport component, returns extractors from re_2, restores a J0_2.a_2 from a Bundle, and
 * accepts Doubles in [0, 1]. It also offers a static helper that appends a class to a prefix, and
 * invoke only as a null check.
 */
package app.adapters;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;

import app.ui.picker.J0_2;

import com.applovin.impl.sdk.l;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ValueValidator;

import j2.j_2;

import yads.mq0;
import yads.re_2;
import yads.rq0;

public final class SettingsReader implements rq0, b6.g_2.a_2, l.d_2, j_2.a_2, e8.d_2, ValueValidator {
    public static String appendClass(Class type, String prefix) {
        // For String.class and "x" this yields "xclass java.lang.String", because a Class appends
        // through its toString.
        return new StringBuilder(prefix).append(type).toString();
    }

    @Override
    public String a(ContentResolver contentResolver, String str) {
        // Settings.Secure.getString returns null when the named setting does not exist.
        return Settings.Secure.getString(contentResolver, str);
    }

    @Override
    public Object b(e8.v_2 container) {
        return TransportRegistrar.c(container);
    }

    @Override
    public mq0[] createExtractors_3() {
        return re_2.a();
    }

    @Override
    public b6.g_2 fromBundle(Bundle bundle) {
        E6.L_2 groupCreator = E6.M_2.i;
        Bundle groupBundle = bundle.getBundle(J0_2.a_2.g);
        // The nested bundle is required, and a missing one throws NullPointerException here.
        groupBundle.getClass();
        E6.M_2 group = (E6.M_2) groupCreator.fromBundle(groupBundle);
        int[] intArray = bundle.getIntArray(J0_2.a_2.h);
        // Both arrays are sized from the restored group's b, so their lengths follow the group
        // rather than the stored data.
        int length = group.b;
        // Q7.g_2.a receives the stored array, which may be null, and a zero-filled array of that
        // size.
        int[] intValues = Q7.g_2.a(intArray, new int[length]);
        boolean[] boolValues = Q7.g_2.a(bundle.getBooleanArray(J0_2.a_2.i), new boolean[length]);
        // The flag defaults to false when the key is absent.
        boolean flag = bundle.getBoolean(J0_2.a_2.j, false);
        return new J0_2.a_2(group, flag, intValues, boolValues);
    }

    @Override
    public void invoke(Object obj) {
        ((q2.b_2) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        double doubleValue = (Double) obj;
        // Both bounds are inclusive: 0.0 and 1.0 pass, 1.01 fails, NaN fails and null throws.
        return doubleValue >= 0.0d && doubleValue <= 1.0d;
    }
}
