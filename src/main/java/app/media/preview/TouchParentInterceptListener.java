package app.media.preview;

import android.view.MotionEvent;
import android.view.View;

import com.ortiz.touchview.TouchImageView;

/**
 * Keeps the parent from intercepting touches while the image is pinched or can scroll itself.
 */
public final class TouchParentInterceptListener implements View.OnTouchListener {
    public final TouchImageView imageView;


    public TouchParentInterceptListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A one-finger touch is consumed here without touching parent interception when either
        // scroll direction has run out.
        if (motionEvent.getPointerCount() < 2 && (!view.canScrollHorizontally(1) || !imageView.canScrollHorizontally(-1))) {
            return true;
        }
        int action = motionEvent.getAction();
        // ACTION_UP lets the parent intercept again.
        if (action == MotionEvent.ACTION_UP) {
            imageView.getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        // Only ACTION_DOWN and ACTION_MOVE block the parent; returning false lets the
        // image handle them.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        imageView.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
