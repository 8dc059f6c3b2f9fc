/*
 * Bundles four unrelated callbacks in one class. These are a component factory that delegates to
 * FirebaseInstallationsRegistrar.a, a validator for non-negative Long values, a function that
 * returns the simple class name of an H2.n_2's h() result, and a reflective loader for the FLAC
 * extractor constructor.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.yandex.div.internal.parser.ValueValidator;

import Q7.e_2;
import e8.d_2;
import e8.v_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class FlacExtractorLoader implements d_2, h6.f_2.a_2.a_3, ValueValidator, e_2 {
    public final int kind;

    public FlacExtractorLoader(int kind) {
        this.kind = kind;
    }

    @Override // e8.d_2
    public Object b(v_2 container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object value) {
        // Both branches accept any Long of zero or more, so kind does not change the result; a
        // non-Long value throws ClassCastException.
        switch (this.kind) {
            case 2:
                return ((Long) value).longValue() >= 0;
            default:
                return ((Long) value).longValue() >= 0;
        }
    }

    @Override // Q7.e_2
    public final Object apply(Object obj) {
        return ((H2.n_2) obj).h().getClass().getSimpleName();
    }

    @Override // h6.f_2.a_2.a_3
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The FLAC extension is used only when FlacLibrary.isAvailable() returns TRUE. A false or
        // null result gives null, and a missing class throws ClassNotFoundException.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            // Returns the constructor that takes one int argument.
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(h6.i_2.class).getConstructor(Integer.TYPE);
        }
        return null;
    }
}
