/*
 * Runs one of two deferred tasks selected by kind, with payload holding the object the task acts
 * on. Kind 0 expects an AnalyticsCollector; any other kind hands the payload to a static method of
 * the payload's own type.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import session.SessionEvent;

public final class PlaybackRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public PlaybackRunnable(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsCollector collector = (AnalyticsCollector) this.payload;
                // Takes the collector's current event time and sends event code 1028 carrying a
                // SessionEvent built from it, then flushes the collector's listener set.
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1028, new SessionEvent(eventTime));
                collector.listeners.flushEvents();
                return;
            default:
                com.vungle.ads.internal.n_2.b((com.vungle.ads.internal.n_2) this.payload);
                return;
        }
    }
}
