/*
 * Binds a player-controls layout by mapping its views into an eight-slot array and then requesting
 * one rebind. The class binds no variables, so executeBindings only clears the pending flag.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlayerControlsBinding extends ViewBindingBase {
    /**
     * Seven view ids map to slots 1 through 7; the constructor reads slot 0 separately as a
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, and the constructor then sets it to 1, so a new binding reports pending work
     * until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bottom_bar, 1);
        sViewsWithIds.put(R.id.btm_player_controls, 2);
        sViewsWithIds.put(R.id.position ,3);
        sViewsWithIds.put(R.id.player_controls, 4);
        sViewsWithIds.put(R.id.rev, 5);
        sViewsWithIds.put(R.id.play_pause, 6);
        sViewsWithIds.put(R.id.exo_progress, 7);
    }

    public PlayerControlsBinding(View view) {
        super(view, 0, null);
        // The array size of 8 must be one more than the highest slot in sViewsWithIds, which is 7.
        final Object[] bindings = ViewBindingBase.mapBindings(view, 8, sViewsWithIds);
        ConstraintLayout bottomBar = (ConstraintLayout) bindings[1];
        ConstraintLayout playerControls = (ConstraintLayout) bindings[4];
        ImageButton playPause = (ImageButton) bindings[6];
        ImageButton rewind = (ImageButton) bindings[5];
        TextView position = (TextView) bindings[3];
        DefaultTimeBar progress = (DefaultTimeBar) bindings[7];
        ImageView controlsImage = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged and the slot-0 tag cleared before the flag is set and the first
        // rebind is requested.
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
