/*
 * Binds one keyword-match card. setTitle and setData each store a variable, set its dirty bit
 * under the object's lock and ask for a rebind. executeBindings then writes only the views whose
 * bit is set: the title goes to titleView, the message text to subtitleView, and the footer is
 * built from the chat name and the message time.
 */
package app.ui2;

import android.text.format.DateUtils;
import android.view.View;

import app.model.WAChatMessage;

import bindingadapter.TextViewAdapters;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A stored message that contains a keyword: the keyword as title, the message text, and its chat
 * with the time in the footer.
 */
public final class ListItemKeywordMessageBinding extends CardTitleItemBinding {
    /**
     * Bit 1 marks the title, bit 2 the message; executeBindings consumes them.
     */
    public long dirtyFlags;

    public ListItemKeywordMessageBinding(View view, MaterialCardView card, MaterialTextView titleView,
                                         MaterialTextView subtitleView, MaterialTextView footerView) {
        super(view, card, titleView, subtitleView, footerView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. A setter that runs on another thread
        // while the views are being updated therefore leaves its bit for the next pass rather than
        // losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            TextViewAdapters.setText(this.titleView, this.title);
        }
        if ((dirtyFlags & 2L) != 0L) {
            WAChatMessage data = this.data;
            TextViewAdapters.setText(this.subtitleView, data != null ? data.text : null);
            // The footer reads as the chat name, a middle dot, then the date and time formatted
            // for the device locale. A null message clears both the message text and the footer.
            TextViewAdapters.setText(this.footerView, data != null
                    ? data.name + " · " + DateUtils.formatDateTime(getRoot().getContext(), data.date,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)
                    : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setData(WAChatMessage data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
}
