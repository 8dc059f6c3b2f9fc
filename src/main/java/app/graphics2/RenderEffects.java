/*
 * Two unrelated static helpers: one sets a render effect on a render node, and the other returns a
 * new media metrics network event builder.
 */
package app.graphics2;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.NetworkEvent;

public final class RenderEffects {

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
