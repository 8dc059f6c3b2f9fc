/*
 * Base for a constraint-layout item with title and subtitle text views. It holds a WAChatMessage
 * in a public field and leaves setData to subclasses; the item view and the layout are passed in
 * separately.
 */
package app.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.WAChatMessage;

import binding.DataBindingBase;

import com.google.android.material.textview.MaterialTextView;

public abstract class ConstraintItemBinding extends DataBindingBase {
    public final  ConstraintLayout layout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public WAChatMessage data;
    public ConstraintItemBinding(View itemview, ConstraintLayout layout, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(itemview,0,null);
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setData(WAChatMessage data);

}
