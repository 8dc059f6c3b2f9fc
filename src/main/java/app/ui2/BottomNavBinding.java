package app.ui2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talredor.iquitos.mainapp.R;

/**
 * Holds the bottom navigation and its content container (layout bottom_nav_layout).
 */
public final class BottomNavBinding {

  public final ConstraintLayout root;

  public final BottomNavigationView navigation;

  public final FrameLayout container;

  public BottomNavBinding(ConstraintLayout rootView, BottomNavigationView navigation,
      FrameLayout container) {
    this.root = rootView;
    this.navigation = navigation;
    this.container = container;
  }

  /** Looks the views of bottom_nav_layout up in its inflated root. */
  public static BottomNavBinding bind(View root) {
    return new BottomNavBinding((ConstraintLayout) root, root.findViewById(R.id.navigation),
        root.findViewById(R.id.fragment));
  }
}
