package androidx.window;

public final class R {
  public static final class attr {
    public static int activityAction = 0x7f030027;
    public static int activityName = 0x7f030029;
    public static int alwaysExpand = 0x7f030037;
    public static int clearTop = 0x7f0300e1;
    public static int finishPrimaryWithSecondary = 0x7f0301ef;
    public static int finishSecondaryWithPrimary = 0x7f0301f0;
    public static int placeholderActivityName = 0x7f0303a7;
    public static int primaryActivityName = 0x7f0303c1;
    public static int secondaryActivityAction = 0x7f0303e7;
    public static int secondaryActivityName = 0x7f0303e8;
    public static int splitLayoutDirection = 0x7f03041e;
    public static int splitMinSmallestWidth = 0x7f03041f;
    public static int splitMinWidth = 0x7f030420;
    public static int splitRatio = 0x7f030421;
  }
  public static final class id {
    public static int androidx_window_activity_scope = 0x7f08004d;
    public static int locale = 0x7f0800f8;
    public static int ltr = 0x7f0800f9;
    public static int rtl = 0x7f08017d;
  }
  public static final class styleable {
    public static int[] ActivityFilter = new int[] { 0x7f030027, 0x7f030029 };
    public static int ActivityFilter_activityAction = 0;
    public static int ActivityFilter_activityName = 1;
    public static int[] ActivityRule = new int[] { 0x7f030037 };
    public static int ActivityRule_alwaysExpand = 0;
    public static int[] SplitPairFilter = new int[] { 0x7f0303c1, 0x7f0303e7, 0x7f0303e8 };
    public static int SplitPairFilter_primaryActivityName = 0;
    public static int SplitPairFilter_secondaryActivityAction = 1;
    public static int SplitPairFilter_secondaryActivityName = 2;
    public static int[] SplitPairRule = new int[] { 0x7f0300e1, 0x7f0301ef, 0x7f0301f0, 0x7f03041e, 0x7f03041f, 0x7f030420, 0x7f030421 };
    public static int SplitPairRule_clearTop = 0;
    public static int SplitPairRule_finishPrimaryWithSecondary = 1;
    public static int SplitPairRule_finishSecondaryWithPrimary = 2;
    public static int SplitPairRule_splitLayoutDirection = 3;
    public static int SplitPairRule_splitMinSmallestWidth = 4;
    public static int SplitPairRule_splitMinWidth = 5;
    public static int SplitPairRule_splitRatio = 6;
    public static int[] SplitPlaceholderRule = new int[] { 0x7f0303a7, 0x7f03041e, 0x7f03041f, 0x7f030420, 0x7f030421 };
    public static int SplitPlaceholderRule_placeholderActivityName = 0;
    public static int SplitPlaceholderRule_splitLayoutDirection = 1;
    public static int SplitPlaceholderRule_splitMinSmallestWidth = 2;
    public static int SplitPlaceholderRule_splitMinWidth = 3;
    public static int SplitPlaceholderRule_splitRatio = 4;
  }
}
