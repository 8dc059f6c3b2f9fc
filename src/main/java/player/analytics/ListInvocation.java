/*
 * Holds a list and, on invoke, requires a non-null PlaybackEventListener argument, throwing
 * ClassCastException or NullPointerException otherwise.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import util.ListenerSet.Event;

import java.util.List;

public final class ListInvocation implements Event {
    public final List items;

    public ListInvocation(EventTime eventTime, List list) {
        this.items = list;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).getClass();
    }
}
