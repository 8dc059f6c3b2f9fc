/*
 * Ignores its argument and invokes the wrapped node's onClick only while that node's enabled flag
 * is set, then returns Hd.G_2.a.
 */
package app.ui.theme;

public final class PointerCallback implements Wd.l {
    public final ClickableGestureNode node;

    public PointerCallback(ClickableGestureNode node) {
        this.node = node;
    }

    @Override
    public Object invoke(Object offset) {
        ClickableNodeBase base = this.node;
        if (base.enabled) {
            base.onClick.invoke();
        }
        return Hd.G_2.a;
    }
}
