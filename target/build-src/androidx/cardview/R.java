package androidx.cardview;

public final class R {
  public static final class attr {
    public static int cardBackgroundColor = 0x7f0300a1;
    public static int cardCornerRadius = 0x7f0300a2;
    public static int cardElevation = 0x7f0300a3;
    public static int cardMaxElevation = 0x7f0300a5;
    public static int cardPreventCornerOverlap = 0x7f0300a6;
    public static int cardUseCompatPadding = 0x7f0300a7;
    public static int cardViewStyle = 0x7f0300a8;
    public static int contentPadding = 0x7f030149;
    public static int contentPaddingBottom = 0x7f03014a;
    public static int contentPaddingLeft = 0x7f03014c;
    public static int contentPaddingRight = 0x7f03014d;
    public static int contentPaddingTop = 0x7f03014f;
  }
  public static final class color {
    public static int cardview_dark_background = 0x7f05002b;
    public static int cardview_light_background = 0x7f05002c;
    public static int cardview_shadow_end_color = 0x7f05002d;
    public static int cardview_shadow_start_color = 0x7f05002e;
  }
  public static final class dimen {
    public static int cardview_compat_inset_shadow = 0x7f060052;
    public static int cardview_default_elevation = 0x7f060053;
    public static int cardview_default_radius = 0x7f060054;
  }
  public static final class style {
    public static int Base_CardView = 0x7f0e0010;
    public static int CardView = 0x7f0e0120;
    public static int CardView_Dark = 0x7f0e0121;
    public static int CardView_Light = 0x7f0e0122;
  }
  public static final class styleable {
    public static int[] CardView = new int[] { 0x0101013f, 0x01010140, 0x7f0300a1, 0x7f0300a2, 0x7f0300a3, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f030149, 0x7f03014a, 0x7f03014c, 0x7f03014d, 0x7f03014f };
    public static int CardView_android_minHeight = 1;
    public static int CardView_android_minWidth = 0;
    public static int CardView_cardBackgroundColor = 2;
    public static int CardView_cardCornerRadius = 3;
    public static int CardView_cardElevation = 4;
    public static int CardView_cardMaxElevation = 5;
    public static int CardView_cardPreventCornerOverlap = 6;
    public static int CardView_cardUseCompatPadding = 7;
    public static int CardView_contentPadding = 8;
    public static int CardView_contentPaddingBottom = 9;
    public static int CardView_contentPaddingLeft = 10;
    public static int CardView_contentPaddingRight = 11;
    public static int CardView_contentPaddingTop = 12;
  }
}
