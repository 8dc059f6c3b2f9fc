/*
 * Holds a button, a tab strip and a view pager passed in by the caller. The root layout parameter
 * is accepted but not kept, so there is no root accessor.
 */
package app.ui2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ButtonTabPagerBinding {

  public final MaterialButton button;

  public final TabLayout tabs;

  public final ViewPager pager;

  public ButtonTabPagerBinding(ConstraintLayout rootView, MaterialButton button,
      TabLayout tabs, ViewPager pager) {
    this.button = button;
    this.tabs = tabs;
    this.pager = pager;
  }
}
