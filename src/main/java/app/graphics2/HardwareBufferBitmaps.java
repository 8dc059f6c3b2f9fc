/*
 * Wraps a hardware buffer in a Bitmap, passing null as the color space argument.
 */
package app.graphics2;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

public final class HardwareBufferBitmaps {

    public static Bitmap wrapBuffer(HardwareBuffer hardwareBuffer) {
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }
}
