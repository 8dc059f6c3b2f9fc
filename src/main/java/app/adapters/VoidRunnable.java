/*
 * Runnable that passes its payload to vk2.b when mode is 0 and to f4_2.a for any other mode. A
 * payload of the wrong type throws ClassCastException.
 */
package app.adapters;

import com.applovin.impl.f4_2;

import yads.vk2;

public final class VoidRunnable implements Runnable {
    public final int mode;
    public final Object payload;

    public VoidRunnable(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                vk2.b((vk2) payload);
                return;
            default:
                f4_2.a((f4_2) payload);
        }
    }
}
