package app.ui2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Same as ButtonTabPagerBinding plus a footer layout. The root layout is not stored.
 */
public final class ButtonTabPagerFooterBinding {
  public final MaterialButton button;

  public final TabLayout tabs;

  public final LinearLayout footer;

  public final ViewPager pager;

  public ButtonTabPagerFooterBinding(ConstraintLayout rootView, MaterialButton button,
      TabLayout tabs, LinearLayout footer, ViewPager pager) {
    this.button = button;
    this.tabs = tabs;
    this.footer = footer;
    this.pager = pager;
  }
}
