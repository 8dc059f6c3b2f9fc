package app.adapters;

import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    /**
     * The call returns null when the top-right corner has no rounding. Needs API 31.
     */
    public static RoundedCorner roundedCornerOf(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
