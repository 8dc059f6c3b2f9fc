/*
 * Base for a product-style card bound to two inputs, a ChatGroup header and a WAChatMessage. It
 * carries title, subtitle, price and detail text views plus a divider. Both inputs sit in public
 * fields for executeBindings to read, and subclasses implement both setters.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import chats.ChatGroup;
import app.model.WAChatMessage;

import binding.DataBindingBase;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProductItemBinding extends DataBindingBase {
  public ChatGroup headerData;
  public WAChatMessage data;
  public final TextView titleView;
  public final TextView subtitleView;
  public final MaterialTextView priceView;
  public final TextView detailView;
  public final View divider;
  public final MaterialCardView card;
  public ProductItemBinding(View view, MaterialCardView card, TextView titleView, TextView subtitleView, MaterialTextView priceView, TextView detailView, View divider) {
    super(view,0,null);
    this.card = card;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.divider = divider;

  }

  public abstract void setHeader(ChatGroup headerData);
  public abstract void setData(WAChatMessage data);
}
