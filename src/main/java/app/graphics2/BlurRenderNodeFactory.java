/*
 * Returns a new RenderNode named "BlurEffect" on every call.
 */
package app.graphics2;

import android.graphics.RenderNode;

public final class BlurRenderNodeFactory {

    public static RenderNode createRenderNode() {
        return new RenderNode("BlurEffect");
    }
}
