package app.core;

public final class Metrics {
    public int lastIndex = -1;
    public long lastNanos;
    public long sampleCount;
    public long totalNanos;

    public static long weightedAverage(long sample, long average) {
        // A zero second value returns the first unchanged.
        if (average != 0) {
            // A quarter of the first value plus three quarters of the second.
            return (sample / 4) + ((average / 4) * 3);
        }
        return sample;
    }
}
