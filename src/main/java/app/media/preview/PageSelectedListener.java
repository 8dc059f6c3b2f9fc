/*
 * Stops every held media player when the pager selects a page, whatever position was chosen. It
 * does this by calling setPlaying(false) on each holder in the owner's sparse array.
 */
package app.media.preview;

import android.util.SparseArray;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.picker.MediaPlayerHolder;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final MediaPreviewAdapter owner;

    public PageSelectedListener(MediaPreviewAdapter mediaPreviewAdapter) {
        this.owner = mediaPreviewAdapter;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        SparseArray sparseArray = this.owner.holders;
        int size = sparseArray.size();
        // Walking valueAt by index reaches each stored holder even when the sparse keys have gaps.
        for (int index = 0; index < size; index++) {
            ((MediaPlayerHolder) sparseArray.valueAt(index)).setPlaying(false);
        }
    }
}
