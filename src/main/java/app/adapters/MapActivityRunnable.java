/*
 * Runnable pairing two objects with a mode that picks one of three static calls: at1.a with a Map,
 * jd1.a with an Activity, or, for any other mode, g8_2.a with a WeakReference.
 */
package app.adapters;

import android.app.Activity;

import com.applovin.impl.g8_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import yads.at1;
import yads.jd1;

public final class MapActivityRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public MapActivityRunnable(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                at1.a((at1) first, (Map) second);
                return;
            case 1:
                jd1.a((jd1) first, (Activity) second);
                return;
            default:
                g8_2.a((g8_2) first, (WeakReference) second);
        }
    }
}
