/*
 * Gathers many small single-method implementations in one class whose mode field steers only
 * invoke and isValid; the other methods ignore it. It also carries static string and arithmetic
 * helpers and a bitmap decoder that rewraps decode failures as v2.d_2.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.applovin.impl.h5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.internal.parser.ValueValidator;

import g2.m_2;

import j2.j_2;

import java.io.IOException;

import yads.wq;
import yads.xq;
import yads.yl1;

public final class ImageStubHelper implements wq, Continuation, Div2ImageStubProvider, b6.g_2.a_2, T6.r_2.a_2, t.a_2, j_2.a_2, ValueValidator {
    public final int mode;

    public ImageStubHelper(int mode) {
        this.mode = mode;
    }

    @Override
    public xq fromBundle_2(Bundle arg) {
        return yl1.a(arg);
    }

    /**
     * Stores neither argument; it only fixes mode at 5, which sends invoke to the c6.b_2 branch.
     */
    public ImageStubHelper(c6.b_2.a_2 source, f6.e_2 extra) {
        mode = 5;
    }

    @Override
    public b6.g_2 fromBundle(Bundle arg) {
        // Each missing int key reads as -1, and Bundle.getByteArray returns null when its key is
        // absent.
        return new U6.b_2(
                arg.getInt(U6.b_2.h, -1),
                arg.getInt(U6.b_2.i, -1),
                arg.getInt(U6.b_2.j, -1),
                arg.getByteArray(U6.b_2.k)
        );
    }

    /**
     * Keeps none of its arguments; mode 8 sends invoke and isValid to their default branches.
     */
    public ImageStubHelper(q2.b_2.a_2 source, m_2 first, p2.g_2 second) {
        mode = 8;
    }

    public static float scaleOffset(float value, float offset, float scale, float base) {
        // Shifts by offset, scales, then adds base: value 5, offset 1, scale 2, base 3 gives
        // (5-1)*2+3 = 11.
        return (value - offset) * scale + base;
    }

    public static String appendAndBuild(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    /**
     * A g2.u_2 failure becomes v2.d_2 with both lengths in the message; an IOException is wrapped
     * without one.
     */
    public Bitmap a(int length, byte[] data) throws v2.d_2 {
        try {
            return m2.c_2.a(length, data);
        } catch (g2.u_2 e) {
            throw new v2.d_2(
                    "Could not decode image data with BitmapFactory. (data.length = " +
                            data.length +
                            ", input length = " +
                            length +
                            ")",
                    e
            );
        } catch (IOException e_2) {
            throw new v2.d_2(e_2);
        }
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.y2_2.u((h5_2) obj);
    }

    @Override
    public Drawable getImageStubDrawable(int color) {
        return new ColorDrawable(color);
    }

    @Override
    public void invoke(Object obj) {
        switch (mode) {
            case 5:
                ((c6.b_2) obj).getClass();
                return;
            default:
                ((q2.b_2) obj).getClass();
                return;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        switch (mode) {
            case 10:
                // Mode 10 rejects zero; every other mode, including 5 and 8, accepts zero and
                // positives.
                return ((Long) obj).longValue() > 0;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and always yields the boxed constant 403.
        return 403;
    }
}
