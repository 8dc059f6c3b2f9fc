/*
 * Turns pointer events into a press-and-click gesture. A down on the main pass starts tracking one
 * change, later main-pass events either end it with a click or cancel it, and the final pass
 * cancels when another change reports b(). The tracked change in pressInteraction is the shared
 * state; clearing it before cancelPress, or after a click, returns the node to idle. Press and
 * release indications go to the interaction source through coroutines on the node's scope, and
 * pressJob and pendingPress decide which release runs.
 */
package app.ui.theme;

import B0.x1_2;

import android.view.KeyEvent;

import java.util.List;

public final class PressNode extends ClickableNodeBase {
    public u0.u_2 pressInteraction;

    @Override
    public void onPointerEvent(u0.n_2 pointerEvent, u0.o_2 pass, long bounds) {
        super.onPointerEvent(pointerEvent, pass, bounds);
        if (pass != u0.o_2.Main) {
            // Outside Main, only the final pass is examined, and only while a press is tracked.
            // There, any change other than the tracked one that reports b() cancels the press.
            if (pass == u0.o_2.Final && this.pressInteraction != null) {
                List changes = (List) pointerEvent.a;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    u0.u_2 change = (u0.u_2) changes.get(i);
                    if (change.b() && !change.equals(this.pressInteraction)) {
                        this.pressInteraction = null;
                        cancelPress();
                        return;
                    }
                }
                return;
            }
            return;
        }
        // With a press tracked, this event either ends the gesture or may cancel it. With none
        // tracked, control falls through to the check for a new down.
        u0.u_2 downChange = this.pressInteraction;
        if (downChange != null) {
            List changes = (List) pointerEvent.a;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                // A single change failing Hf.j_2.c keeps the gesture open, and only then are
                // changes tested for cancellation. When every change passes, the click branch
                // below runs.
                if (!Hf.j_2.c((u0.u_2) changes.get(i))) {
                    long minimumSize = ((x1_2) A0.i_2.a(this, B0.E0_2.s_3)).c();
                    long touchSize = A0.k_2.f(this).w.a1(minimumSize);
                    // The padding is half of how far the minimum touch size exceeds the bounds,
                    // floored at zero: a 48 by 48 touch size on 40 by 30 bounds gives 4
                    // horizontally and 9 vertically. touchSize holds float bits, while bounds
                    // holds integer width and height.
                    float horizontalPadding = Math.max(0.0f, Float.intBitsToFloat((int) (touchSize >> 32)) - ((int) (bounds >> 32))) / 2.0f;
                    float verticalPadding = Math.max(0.0f, Float.intBitsToFloat((int) (touchSize & 4294967295L)) - ((int) (bounds & 4294967295L))) / 2.0f;
                    // Packs two floats, horizontal in the high 32 bits and vertical in the low 32
                    // bits, the same layout that touchSize uses.
                    long padding = (4294967295L & Float.floatToRawIntBits(verticalPadding)) | ((long) Float.floatToRawIntBits(horizontalPadding) << 32);
                    int count = changes.size();
                    for (int j = 0; j < count; j++) {
                        u0.u_2 change = (u0.u_2) changes.get(j);
                        // A change that reports b(), or that Hf.j_2.h flags against the padded
                        // bounds, cancels the press without clicking.
                        if (change.b() || Hf.j_2.h(change, bounds, padding)) {
                            this.pressInteraction = null;
                            cancelPress();
                            return;
                        }
                    }
                    return;
                }
            }
            // Every pointer went up: finish the press and fire the click.
            ((u0.u_2) changes.get(0)).a();
            if (this.enabled) {
                F.j_2 source = this.interactionSource;
                if (source != null) {
                    rf.t0_2 job = this.pressJob;
                    // A still-active pressJob means the delayed path was taken, so
                    // DelayedReleaseTask handles the release. Otherwise the pendingPress set by
                    // the immediate path is released.
                    if (job != null && job.isActive()) {
                        rf.f_2.c(getCoroutineScope(), null, null, new DelayedReleaseTask(this, downChange.c, source, null), 3);
                    } else {
                        F.m_2 press = this.pendingPress;
                        if (press != null) {
                            rf.f_2.c(getCoroutineScope(), null, null, new ReleaseTask(source, press, null), 3);
                        }
                    }
                    // Cleared even when no release was launched, so a later gesture cannot release
                    // a stale press.
                    this.pendingPress = null;
                }
                this.onClick.invoke();
            }
            this.pressInteraction = null;
            return;
        }
        // The first change is consumed and tracked even when the node is disabled; only the
        // indication and the click depend on enabled.
        if (D.J0_2.d(pointerEvent, true)) {
            u0.u_2 change = (u0.u_2) ((List) pointerEvent.a).get(0);
            change.a();
            this.pressInteraction = change;
            if (this.enabled) {
                F.j_2 source = this.interactionSource;
                // Without an interaction source no indication is emitted, but the press stays
                // tracked, so its up still reaches the click branch.
                if (source == null) {
                    return;
                }
                F.m_2 press = new F.m_2();
                // shouldDelayPress chooses between a delayed task stored in pressJob and an
                // immediate PressTask whose press is kept in pendingPress for the release.
                if (shouldDelayPress()) {
                    this.pressJob = rf.f_2.c(getCoroutineScope(), null, null, new DelayedPressTask(source, press, this, null), 3);
                    return;
                }
                this.pendingPress = press;
                rf.f_2.c(getCoroutineScope(), null, null, new PressTask(source, press, null), 3);
            }
        }
    }

    @Override
    public void onPreKeyEvent(KeyEvent keyEvent) {
        // Invokes onClick for every key event passed in, whatever the key and whether or not the
        // node is enabled.
        this.onClick.invoke();
    }

    @Override
    public void onReset() {
        super.onReset();
        // A reset mid-gesture clears the tracked change before cancelPress, the same order the
        // pointer paths use.
        if (this.pressInteraction != null) {
            this.pressInteraction = null;
            cancelPress();
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        // Returning false leaves every key event unconsumed by this handler.
        return false;
    }

    @Override
    public u0.E_2 getDelegate() {
        return null;
    }

    public PressNode(F.j_2 interactionSource, MediaPageView mediaPageView, boolean enabled, H0.j_2 role, Wd.a_2 clickAction) {
        super(interactionSource, mediaPageView, enabled, role, clickAction);
    }
}
