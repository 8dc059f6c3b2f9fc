/*
 * Inflates shimmer_list with no parent and gathers its chip, list, shimmer container and toolbar
 * into final fields next to the root.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.talredor.iquitos.mainapp.R;

/**
 * Holds the root, chip, list, shimmer and toolbar of a screen.
 */
public final class ShimmerListBinding {
    public final RelativeLayout root;
    public final Chip chip;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final Toolbar toolbar;

    public ShimmerListBinding(RelativeLayout rootView, Chip chip, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
        this.root = rootView;
        this.chip = chip;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    /** Inflates shimmer_list and looks its views up by hand. */
    public static ShimmerListBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout is inflated detached, so the layout parameters of its top
        // view are not applied, and the caller must add the view itself.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.shimmer_list, null, false);
        // The lookups are not checked; a missing id leaves its field null.
        return new ShimmerListBinding(root, root.findViewById(R.id.chip),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.shimmerLayout),
                root.findViewById(R.id.toolbar));
    }
}
