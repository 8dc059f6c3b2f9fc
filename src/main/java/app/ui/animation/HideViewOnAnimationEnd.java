package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the view's visibility to {@link View#INVISIBLE} when the animation ends.
 *
 * <p>Note that the view's visibility will not be altered if the animation is canceled.
 */
public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
    public boolean canceled;
    public final View view;

    public HideViewOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.canceled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // An Android animator calls onAnimationCancel before onAnimationEnd, so the flag set there
        // skips hiding for that run.
        if (!this.canceled) {
            this.view.setVisibility(View.INVISIBLE);
        }
        // Reset so the listener can be reused, and the next uncanceled run hides the view again.
        this.canceled = false;
    }
}
