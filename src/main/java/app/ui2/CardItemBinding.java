/*
 * Base for card list items bound to a WAWatcherKeyword. Subclasses receive the card, image and
 * label views and implement setData.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import app.model.WAWatcherKeyword;

import binding.DataBindingBase;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends DataBindingBase {
    public final MaterialCardView card;
    public final ImageView image;
    public final MaterialTextView label;
    /**
     * Assigned by the subclass setData and read back during executeBindings.
     */
    public WAWatcherKeyword data;
    public CardItemBinding(View view, MaterialCardView card, ImageView image, MaterialTextView label) {
        super(view,0,null);
        this.card = card;
        this.image = image;
        this.label = label;
    }

    public abstract void setData(WAWatcherKeyword data);
}
