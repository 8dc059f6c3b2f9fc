package app.ui2;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the bottom navigation and its content container. The root is not stored.
 */
public final class BottomNavBinding {

  public final BottomNavigationView navigation;

  public final FrameLayout container;

  public BottomNavBinding(ConstraintLayout rootView, BottomNavigationView navigation,
      FrameLayout container) {
    this.navigation = navigation;
    this.container = container;
  }
}
