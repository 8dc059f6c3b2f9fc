/*
 * Sets an AudioAttributes builder's capture policy to allow capture by all apps.
 */
package app.ui.theme;

import android.media.AudioAttributes;

public final class AudioUtils {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
