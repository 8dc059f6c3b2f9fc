/*
 * Fills a product_item card: the header's chat name goes to the price view, the message text to
 * the subtitle and its date to the detail view. setHeader and setData set bits 1 and 2 of
 * dirtyFlags, and the constructor sets bit 4. executeBindings clears the word and updates only the
 * views whose bits were set.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import chats.ChatGroup;
import app.model.WAChatMessage;

import bindingadapter.TextViewAdapters;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.talredor.iquitos.mainapp.R;

import format.DateTextAdapters;

public final class ProductItemCardBinding extends ProductItemBinding {

  /**
   * Starts at -1, but the constructor replaces it with 4, the initial-bind bit. Both masks below
   * include that bit, so the first pass fills every view.
   */
  public long dirtyFlags = -1L;

  /** Built by hand on an inflated product_item: its views are looked up by id. */
  public ProductItemCardBinding(View view) {
    // The item view itself is cast to the card, so the layout's top view must be a
    // MaterialCardView.
    super(view, (MaterialCardView) view, view.findViewById(R.id.titleView), view.findViewById(R.id.subtitleView),
        view.findViewById(R.id.priceView), view.findViewById(R.id.detailView), view.findViewById(R.id.divider));
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChatGroup headerData = this.headerData;
    WAChatMessage data = this.data;
    String dataTextOrEmpty = null;
    // bit 1: header changed, bit 2: data changed
    String headerTitle = (dirtyFlags & 5L) != 0L && headerData != null ? headerData.getChatName() : null;
    // Mask 6 is data bit 2 plus initial bit 4. After only setHeader the word is 1, so this is 0,
    // and the subtitle and detail keep their text.
    long dataDirty = dirtyFlags & 6L;
    String dataText;
    boolean dataTextIsNull;
    long dataDate;
    if (dataDirty != 0L) {
      if (data != null) {
        dataText = data.text;
        dataDate = data.date;
      } else {
        dataDate = 0L;
        dataText = null;
      }
      dataTextIsNull = dataText == null;
      if (dataDirty != 0L) {
        // Bits 8 and 16 only mark the text as present or null; the masks below ignore them.
        dirtyFlags |= dataTextIsNull ? 16L : 8L;
      }
    } else {
      dataDate = 0L;
      dataText = null;
      dataTextIsNull = false;
    }
    long dataBindingDirty = 6L & dirtyFlags;
    if (dataBindingDirty != 0L) {
      // Null text, or null data, is shown as an empty string; the date falls back to 0 when data
      // is null.
      dataTextOrEmpty = dataTextIsNull ? "" : dataText;
    }
    if (dataBindingDirty != 0L) {
      TextViewAdapters.setText(this.subtitleView, dataTextOrEmpty);
      DateTextAdapters.setDate(this.detailView, dataDate);
    }
    // Mask 5 is header bit 1 plus initial bit 4. headerTitle is null when the header is null, so
    // the price view is then given null.
    if ((dirtyFlags & 5L) != 0L) {
      TextViewAdapters.setText(this.priceView, headerTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void setHeader(ChatGroup header) {
    this.headerData = header;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
  @Override
  public final void setData(WAChatMessage data) {
    this.data = data;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }
}
