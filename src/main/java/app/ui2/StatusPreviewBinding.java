/*
 * Inflates the status preview layout with no parent and collects its four child views, so the
 * activity reaches them by field and shows the result through getRoot. The lookups run in a
 * labeled block that ends at the first missing view. The ID of that view is then turned into its
 * resource name for the exception message.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talredor.iquitos.mainapp.R;

/**
 * Holds the views of the status preview layout: the pager and the delete, download and share
 * buttons.
 */
public final class StatusPreviewBinding {

  private final ConstraintLayout rootView;

  public final ImageView delete;

  public final ImageView download;

  public final ViewPager2 mediaViewPager;

  public final ImageView share;

  public StatusPreviewBinding(ConstraintLayout rootView, ImageView delete, ImageView download,
      ViewPager2 mediaViewPager, ImageView share) {
    this.rootView = rootView;
    this.delete = delete;
    this.download = download;
    this.mediaViewPager = mediaViewPager;
    this.share = share;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatusPreviewBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_status_preview, null, false);
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, it is R.id.download when only delete exists.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(root, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.mediaViewPager;
      ViewPager2 mediaViewPager = ViewBindings.findChildViewById(root, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(root, id);
      if (share == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StatusPreviewBinding((ConstraintLayout) root, delete, download, mediaViewPager,
          share);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
