/*
 * Base for card items with title, subtitle and footer text views. It holds a WAChatMessage and a
 * title string in public fields and leaves both setters abstract for subclasses.
 */
package app.ui2;

import android.view.View;

import app.model.WAChatMessage;

import binding.DataBindingBase;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardTitleItemBinding extends DataBindingBase {
    public final MaterialCardView card;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView footerView;

    public WAChatMessage data;

    public String title;

    public CardTitleItemBinding(View itemview, MaterialCardView card, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView footer) {
        super(itemview,0,null);
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footer;
    }

    public abstract void setTitle(String title);
    public abstract void setData(WAChatMessage data);

}
