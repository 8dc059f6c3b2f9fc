/*
 * Combines a validator whose test depends on kind with a listener event: kind 1 checks Strings
 * through JsonTopologicalSorting.a, and other kinds check for non-negative Longs. The EventTime
 * constructor sets kind 0 and the Loader.Builder constructor sets kind 2.
 */
package player.analytics;

import base.EventQueue.Handler;

import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;

import loading.Loader;

import model.Schema;

import util.ListenerSet.Event;

public final class TopologicalValidator implements Event, ValueValidator, Handler {
    public final int kind;

    public TopologicalValidator(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Kind 1 expects a String and any other kind a Long, so the wrong type for the kind throws
        // ClassCastException; kind 3 and the default both accept 0 and reject -1.
        switch (this.kind) {
            case 1:
                return JsonTopologicalSorting.a((String) obj);
            case 3:
                return (Long) obj >= 0L;
            default:
                return (Long) obj >= 0L;
        }
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 casts to PlaybackEventListener; 1, 2, 3 and any other value cast to Loader.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((Loader) obj).getClass();
                return;
        }
    }

    public TopologicalValidator(PlaybackEventListener.EventTime eventTime, int index) {
        this.kind = 0;
    }

    public TopologicalValidator(Loader.Builder builder, Schema schema) {
        this.kind = 2;
    }
}
