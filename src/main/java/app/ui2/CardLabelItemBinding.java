/*
 * Binds a WAWatcherKeyword's keyword text to the card label. setData only marks work in a
 * dirty-flag word and requests a rebind; executeBindings applies the change later.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import app.model.WAWatcherKeyword;

import com.talredor.iquitos.mainapp.R;

import bindingadapter.TextViewAdapters;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardLabelItemBinding extends CardItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so a freshly built binding reports no pending work until setData is called.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }

    public CardLabelItemBinding(View view, MaterialCardView card, ImageView icon, MaterialTextView label) {
        super(view, card, icon, label);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A setData that races with this pass
        // either lands before the snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WAWatcherKeyword data = this.data;
        // Mask 3 covers bit 1, which setData sets, and bit 2. When data is null the label is given
        // null text.
        long dataChanged = dirtyFlags & 3L;

        String dataKeyword = dataChanged != 0L && data != null ? data.keyword : null;
        if (dataChanged != 0L) {
            TextViewAdapters.setText(this.label, dataKeyword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setData(WAWatcherKeyword data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
