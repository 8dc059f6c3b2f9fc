/*
 * Base for an item with an icon image and a main image. It keeps a MediaItem in data and leaves
 * setData abstract for subclasses.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import app.media.MediaItem;

import binding.DataBindingBase;

public abstract class ImageItemBinding extends DataBindingBase {
    public final ImageView iconView;
    public final ImageView imageView;
    public MediaItem data;
    public ImageItemBinding(View view, ImageView icon, ImageView image) {
        super(view,0,null);
        this.iconView = icon;
        this.imageView = image;
    }
    public abstract void setData(MediaItem data);
}
