package app.ui2;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;

/**
 * Holds the chip, list, shimmer and toolbar of a screen. Only these four are kept, not the root
 * layout.
 */
public final class ShimmerListBinding {
    public final Chip chip;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final Toolbar toolbar;

    public ShimmerListBinding(RelativeLayout rootView, Chip chip, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
        this.chip = chip;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }
}
