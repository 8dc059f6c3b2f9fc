/*
 * Groups unrelated single-method callbacks that share no state. They read a global system setting,
 * merge two JSON objects, encode a value to bytes, build a transport component from a container,
 * accept non-negative Doubles and forward a release call.
 */
package app.adapters;

import A8.h_2;

import L8.C_2;

import android.content.ContentResolver;
import android.provider.Settings;

import com.applovin.impl.sdk.l;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.impl.Ao;
import io.appmetrica.analytics.impl.yo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

import yads.rk0;

public final class JsonEncoder implements rk0, N5.g_2, T6.r_2.a_2, l.d_2, Ao, e8.d_2, ValueValidator {
    @Override
    public String a(ContentResolver contentResolver, String str) {
        // Settings.Global.getString returns null when the named setting does not exist.
        return Settings.Global.getString(contentResolver, str);
    }

    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        return yo.a(jSONObject, jSONObject2);
    }

    @Override
    public Object apply(Object obj) {
        M8.b_2 value = (M8.b_2) obj;
        // getClass here only forces a NullPointerException on a null input.
        value.getClass();
        h_2 encoder = C_2.a;
        encoder.getClass();
        // Encodes into an in-memory buffer and returns its bytes. After an IOException the bytes
        // written so far are returned.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.a(value, stream);
        } catch (IOException e) {
            // Writing to an in-memory stream does not fail
        }
        return stream.toByteArray();
    }

    @Override
    public Object b(e8.v_2 container) {
        return TransportRegistrar.b(container);
    }

    @Override
    public void invoke(Object obj) {
        ((c6.b_2) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        // -0.5 fails and 0.0 passes. NaN fails, since any comparison with NaN is false, and null
        // throws while unboxing.
        return (Double) obj >= 0.0d;
    }

    @Override
    public void release() {
        rk0._lambda$static$0();
    }
}
