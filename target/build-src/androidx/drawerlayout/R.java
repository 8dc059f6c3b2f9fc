package androidx.drawerlayout;

public final class R {
  public static final class attr {
    public static int drawerLayoutStyle = 0x7f0301a4;
    public static int elevation = 0x7f0301af;
  }
  public static final class dimen {
    public static int def_drawer_elevation = 0x7f06005d;
  }
  public static final class styleable {
    public static int[] DrawerLayout = new int[] { 0x7f0301af };
    public static int DrawerLayout_elevation = 0;
  }
}
