package app.adapters;

import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    /**
     * Index 1 is RoundedCorner.POSITION_TOP_RIGHT. The call returns null when that corner has no
     * rounding. Needs API 31.
     */
    public static RoundedCorner roundedCornerOf(WindowInsets insets) {
        return insets.getRoundedCorner(1);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
