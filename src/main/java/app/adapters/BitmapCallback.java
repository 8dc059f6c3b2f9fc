/*
 * Bridges the s31 bitmap callback to the static w31.a, forwarding the stored t31 source and w31
 * renderer with each bitmap received.
 */
package app.adapters;

import android.graphics.Bitmap;

import yads.s31;
import yads.t31;
import yads.w31;

public final class BitmapCallback implements s31 {
    public final t31 source;
    public final w31 renderer;

    public BitmapCallback(t31 source, w31 renderer) {
        this.source = source;
        this.renderer = renderer;
    }

    public final void a(Bitmap bitmap) {
        w31.a(this.source, this.renderer, bitmap);
    }
}
