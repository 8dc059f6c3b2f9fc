package app.core;

public final class Metrics {
    public int lastIndex = -1;
    public long lastNanos;
    public long sampleCount;
    public long totalNanos;

    public static long weightedAverage(long j, long j2) {
        // A zero second value returns the first unchanged.
        if (j2 != 0) {
            // A quarter of the first value plus three quarters of the second.
            return (j / 4) + ((j2 / 4) * 3);
        }
        return j;
    }
}
