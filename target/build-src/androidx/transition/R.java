package androidx.transition;

public final class R {
  public static final class id {
    public static int ghost_view = 0x7f0800cc;
    public static int ghost_view_holder = 0x7f0800cd;
    public static int parent_matrix = 0x7f080161;
    public static int save_non_transition_alpha = 0x7f08017e;
    public static int save_overlay_view = 0x7f08017f;
    public static int transition_clip = 0x7f0801e7;
    public static int transition_current_scene = 0x7f0801e8;
    public static int transition_image_transform = 0x7f0801e9;
    public static int transition_layout_save = 0x7f0801ea;
    public static int transition_pause_alpha = 0x7f0801eb;
    public static int transition_position = 0x7f0801ec;
    public static int transition_scene_layoutid_cache = 0x7f0801ed;
    public static int transition_transform = 0x7f0801ee;
  }
}
