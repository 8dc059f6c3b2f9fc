package androidx.swiperefreshlayout;

public final class R {
  public static final class attr {
    public static int alpha = 0x7f030034;
    public static int font = 0x7f030214;
    public static int fontProviderAuthority = 0x7f030216;
    public static int fontProviderCerts = 0x7f030217;
    public static int fontProviderFetchStrategy = 0x7f030219;
    public static int fontProviderFetchTimeout = 0x7f03021a;
    public static int fontProviderPackage = 0x7f03021b;
    public static int fontProviderQuery = 0x7f03021c;
    public static int fontStyle = 0x7f03021e;
    public static int fontVariationSettings = 0x7f03021f;
    public static int fontWeight = 0x7f030220;
    public static int swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x7f030453;
    public static int ttcIndex = 0x7f03050e;
  }
  public static final class color {
    public static int notification_action_color_filter = 0x7f0501f3;
    public static int notification_icon_bg_color = 0x7f0501f4;
    public static int ripple_material_light = 0x7f0501ff;
    public static int secondary_text_default_material_light = 0x7f050201;
  }
  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f060056;
    public static int compat_button_inset_vertical_material = 0x7f060057;
    public static int compat_button_padding_horizontal_material = 0x7f060058;
    public static int compat_button_padding_vertical_material = 0x7f060059;
    public static int compat_control_corner_material = 0x7f06005a;
    public static int compat_notification_large_icon_max_height = 0x7f06005b;
    public static int compat_notification_large_icon_max_width = 0x7f06005c;
    public static int notification_action_icon_size = 0x7f06030c;
    public static int notification_action_text_size = 0x7f06030d;
    public static int notification_big_circle_margin = 0x7f06030e;
    public static int notification_content_margin_start = 0x7f06030f;
    public static int notification_large_icon_height = 0x7f060310;
    public static int notification_large_icon_width = 0x7f060311;
    public static int notification_main_column_padding_top = 0x7f060312;
    public static int notification_media_narrow_margin = 0x7f060313;
    public static int notification_right_icon_size = 0x7f060314;
    public static int notification_right_side_padding_top = 0x7f060315;
    public static int notification_small_icon_background_padding = 0x7f060316;
    public static int notification_small_icon_size_as_large = 0x7f060317;
    public static int notification_subtext_size = 0x7f060318;
    public static int notification_top_pad = 0x7f060319;
    public static int notification_top_pad_large_text = 0x7f06031a;
  }
  public static final class drawable {
    public static int notification_action_background = 0x7f0700d5;
    public static int notification_bg = 0x7f0700d6;
    public static int notification_bg_low = 0x7f0700d7;
    public static int notification_bg_low_normal = 0x7f0700d8;
    public static int notification_bg_low_pressed = 0x7f0700d9;
    public static int notification_bg_normal = 0x7f0700da;
    public static int notification_bg_normal_pressed = 0x7f0700db;
    public static int notification_icon_background = 0x7f0700dc;
    public static int notification_template_icon_bg = 0x7f0700de;
    public static int notification_template_icon_low_bg = 0x7f0700df;
    public static int notification_tile_bg = 0x7f0700e0;
    public static int notify_panel_notification_icon_bg = 0x7f0700e1;
  }
  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f080010;
    public static int accessibility_custom_action_0 = 0x7f080011;
    public static int accessibility_custom_action_1 = 0x7f080012;
    public static int accessibility_custom_action_10 = 0x7f080013;
    public static int accessibility_custom_action_11 = 0x7f080014;
    public static int accessibility_custom_action_12 = 0x7f080015;
    public static int accessibility_custom_action_13 = 0x7f080016;
    public static int accessibility_custom_action_14 = 0x7f080017;
    public static int accessibility_custom_action_15 = 0x7f080018;
    public static int accessibility_custom_action_16 = 0x7f080019;
    public static int accessibility_custom_action_17 = 0x7f08001a;
    public static int accessibility_custom_action_18 = 0x7f08001b;
    public static int accessibility_custom_action_19 = 0x7f08001c;
    public static int accessibility_custom_action_2 = 0x7f08001d;
    public static int accessibility_custom_action_20 = 0x7f08001e;
    public static int accessibility_custom_action_21 = 0x7f08001f;
    public static int accessibility_custom_action_22 = 0x7f080020;
    public static int accessibility_custom_action_23 = 0x7f080021;
    public static int accessibility_custom_action_24 = 0x7f080022;
    public static int accessibility_custom_action_25 = 0x7f080023;
    public static int accessibility_custom_action_26 = 0x7f080024;
    public static int accessibility_custom_action_27 = 0x7f080025;
    public static int accessibility_custom_action_28 = 0x7f080026;
    public static int accessibility_custom_action_29 = 0x7f080027;
    public static int accessibility_custom_action_3 = 0x7f080028;
    public static int accessibility_custom_action_30 = 0x7f080029;
    public static int accessibility_custom_action_31 = 0x7f08002a;
    public static int accessibility_custom_action_4 = 0x7f08002b;
    public static int accessibility_custom_action_5 = 0x7f08002c;
    public static int accessibility_custom_action_6 = 0x7f08002d;
    public static int accessibility_custom_action_7 = 0x7f08002e;
    public static int accessibility_custom_action_8 = 0x7f08002f;
    public static int accessibility_custom_action_9 = 0x7f080030;
    public static int action_container = 0x7f08003b;
    public static int action_divider = 0x7f08003d;
    public static int action_image = 0x7f08003e;
    public static int action_text = 0x7f080044;
    public static int actions = 0x7f080045;
    public static int async = 0x7f080054;
    public static int blocking = 0x7f080060;
    public static int chronometer = 0x7f080075;
    public static int dialog_button = 0x7f080099;
    public static int forever = 0x7f0800c8;
    public static int icon = 0x7f0800dc;
    public static int icon_group = 0x7f0800de;
    public static int info = 0x7f0800e6;
    public static int italic = 0x7f0800ea;
    public static int line1 = 0x7f0800f3;
    public static int line3 = 0x7f0800f4;
    public static int normal = 0x7f080143;
    public static int notification_background = 0x7f080145;
    public static int notification_main_column = 0x7f080146;
    public static int notification_main_column_container = 0x7f080147;
    public static int right_icon = 0x7f080179;
    public static int right_side = 0x7f08017a;
    public static int tag_accessibility_actions = 0x7f0801c0;
    public static int tag_accessibility_clickable_spans = 0x7f0801c1;
    public static int tag_accessibility_heading = 0x7f0801c2;
    public static int tag_accessibility_pane_title = 0x7f0801c3;
    public static int tag_screen_reader_focusable = 0x7f0801c7;
    public static int tag_transition_group = 0x7f0801c9;
    public static int tag_unhandled_key_event_manager = 0x7f0801ca;
    public static int tag_unhandled_key_listeners = 0x7f0801cb;
    public static int text = 0x7f0801cd;
    public static int text2 = 0x7f0801ce;
    public static int time = 0x7f0801dd;
    public static int title = 0x7f0801de;
  }
  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f090045;
  }
  public static final class layout {
    public static int custom_dialog = 0x7f0b001c;
    public static int notification_action = 0x7f0b0063;
    public static int notification_action_tombstone = 0x7f0b0064;
    public static int notification_template_custom_big = 0x7f0b0065;
    public static int notification_template_icon_group = 0x7f0b0066;
    public static int notification_template_part_chronometer = 0x7f0b0067;
    public static int notification_template_part_time = 0x7f0b0068;
  }
  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f0d00aa;
  }
  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f0e01e3;
    public static int TextAppearance_Compat_Notification_Info = 0x7f0e01e4;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f0e01e5;
    public static int TextAppearance_Compat_Notification_Time = 0x7f0e01e6;
    public static int TextAppearance_Compat_Notification_Title = 0x7f0e01e7;
    public static int Widget_Compat_NotificationActionContainer = 0x7f0e034f;
    public static int Widget_Compat_NotificationActionText = 0x7f0e0350;
  }
  public static final class styleable {
    public static int[] ColorStateListItem = new int[] { 0x010101a5, 0x0101031f, 0x7f030034, 0x7f03028e };
    public static int ColorStateListItem_alpha = 2;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int[] FontFamily = new int[] { 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d };
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int[] FontFamilyFont = new int[] { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030214, 0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f03050e };
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int[] GradientColor = new int[] { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    public static int[] GradientColorItem = new int[] { 0x010101a5, 0x01010514 };
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int[] SwipeRefreshLayout = new int[] { 0x7f030453 };
    public static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
  }
}
