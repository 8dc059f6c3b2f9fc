/*
 * Grid layout manager built with a null context and a single span; it reads its width and height
 * before each layout pass, then lays out as a standard grid.
 */
package com.talredor.iquitos.core_ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    protected GridAutofitLayoutManager() {
        super(/*context=*/ null, /*spanCount=*/ 1);
    }

    @Override
    public final void onLayoutChildren(
            @NonNull RecyclerView.Recycler recycler,
            @NonNull RecyclerView.State state
    ) {
        getWidth();
        getHeight();
        super.onLayoutChildren(recycler, state);
    }
}
