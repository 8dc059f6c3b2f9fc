/*
 * Thin static wrappers around platform calls: create a named RenderNode, set an Intent's
 * identifier, and mute haptic channels on an AudioAttributes builder.
 */
package app.ui.theme;

import android.content.Intent;
import android.graphics.RenderNode;
import android.media.AudioAttributes;

public final class EdgeEffectUtils {
    public static RenderNode create() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setIdentifier(Intent intent, String identifier) {
        intent.setIdentifier(identifier);
    }

    public static void setHapticChannelsMuted(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
