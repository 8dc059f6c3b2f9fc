/*
 * Inflates the button_tab_pager_footer layout and collects its button, tabs, footer and pager into
 * final fields next to the root.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talredor.iquitos.mainapp.R;

/**
 * Same as ButtonTabPagerBinding plus a footer layout.
 */
public final class ButtonTabPagerFooterBinding {
  public final ConstraintLayout root;

  public final MaterialButton button;

  public final TabLayout tabs;

  public final LinearLayout footer;

  public final ViewPager pager;

  public ButtonTabPagerFooterBinding(ConstraintLayout rootView, MaterialButton button,
      TabLayout tabs, LinearLayout footer, ViewPager pager) {
    this.root = rootView;
    this.button = button;
    this.tabs = tabs;
    this.footer = footer;
    this.pager = pager;
  }

  /** Inflates button_tab_pager_footer and looks its views up by hand. */
  public static ButtonTabPagerFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The cast assumes that the inflated view is a ConstraintLayout. With attachToParent true,
    // inflate returns the parent instead, so in that case the parent itself must be a
    // ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.button_tab_pager_footer,
        parent, attachToParent);
    // The lookups use findViewById and are not checked. An id absent from the layout leaves that
    // field null instead of failing here, unlike the checked lookups in LottieShimmerBinding.
    return new ButtonTabPagerFooterBinding(root, root.findViewById(R.id.button),
        root.findViewById(R.id.tabs), root.findViewById(R.id.footer), root.findViewById(R.id.pager));
  }
}
