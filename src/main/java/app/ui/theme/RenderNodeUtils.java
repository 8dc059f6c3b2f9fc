/*
 * Sets a render node's bounds to width by height, anchored at the origin.
 */
package app.ui.theme;

import android.graphics.RenderNode;

public final class RenderNodeUtils {
    public static void setPosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }
}
