/*
 * Declares reads of a list's first index, item spacing, item count, offset and measurer, plus a
 * per-item measure call.
 */
package app.core;

import measure.ItemMeasurer;

public interface LazyMeasureSource {
    int getFirstIndex();
    float getItemSpacing();
    ItemMeasurer getMeasurer();
    Object measureItem(int index, LazyListState.ScrollToIndexAction action);
    int getItemCount();
    float getOffset();
}
