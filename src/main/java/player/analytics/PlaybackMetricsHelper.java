/*
 * Stamps a fixed player version string onto an Android PlaybackMetrics builder and returns the
 * builder for chaining.
 */
package player.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.1");
    }
}
