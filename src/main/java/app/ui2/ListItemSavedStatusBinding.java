/*
 * Holds the two views of a status grid cell, found once at inflate time so the adapter reaches
 * them by field. inflate builds the cell without attaching it, since the RecyclerView adds it
 * itself, and fails at once if the layout lacks either view.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.media.MediaItem;

import com.talredor.iquitos.mainapp.R;

/**
 * The status grid cell (list_item_saved_status), with ImageItemBinding's shape: a video badge
 * (iconView) over the thumbnail (imageView). A plain view holder: this build has no data binding.
 */
public final class ListItemSavedStatusBinding {

  public final View root;

  public final ImageView iconView;

  public final ImageView imageView;

  /**
   * setData only stores the item; the views are filled by whoever binds the cell.
   */
  public MediaItem data;

  public ListItemSavedStatusBinding(View root, ImageView icon, ImageView image) {
    this.root = root;
    this.iconView = icon;
    this.imageView = image;
  }

  public void setData(MediaItem data) {
    this.data = data;
  }

  public static ListItemSavedStatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.list_item_saved_status, parent, false);
    ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
    ImageView image = ViewBindings.findChildViewById(root, R.id.image);
    if (icon == null || image == null) {
      // When both views are missing, the icon's ID is the one reported.
      int id = icon == null ? R.id.icon : R.id.image;
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return new ListItemSavedStatusBinding(root, icon, image);
  }
}
