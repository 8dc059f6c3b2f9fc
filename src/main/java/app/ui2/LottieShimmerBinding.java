/*
 * Inflates activity_lottie_shimmer without attaching it and checks that its animation, list,
 * shimmer and title views exist before building the binding. The four lookups run in order inside
 * a labeled block. The first missing view breaks out of the block, and the id recorded at that
 * moment is turned into a resource name for the error.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import com.talredor.iquitos.mainapp.R;

public final class LottieShimmerBinding {

  public final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public final MaterialTextView title;

  public LottieShimmerBinding(ConstraintLayout rootView, LottieAnimationView animation,
      RecyclerView list, ShimmerFrameLayout shimmer, MaterialTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.list = list;
    this.shimmer = shimmer;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LottieShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false keeps the view detached, so root is the layout's own top view, and the cast to
    // ConstraintLayout below applies to it.
    View root = inflater.inflate(R.layout.activity_lottie_shimmer, parent, false);
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Falling out of this block means a lookup failed; the return inside it is the only successful
    // exit.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(root, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new LottieShimmerBinding((ConstraintLayout) root, animation, list, shimmer, title);
    }
    // For example, if list is absent, id still equals R.id.list here, and the message ends with
    // that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
