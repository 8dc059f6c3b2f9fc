/*
 * Provides a Long validator that admits zero and positive values, a consumer that releases the
 * releasable held by a Resource.Holder, and a listener event that null-checks a
 * PlaybackEventListener. The PlayerCommands constructor sets kind 0.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import base.Consumer;

import player.PlayerCommands;

import com.yandex.div.internal.parser.ValueValidator;

import resource.Resource;

import util.ListenerSet.Event;

public final class SafeLongValidator implements Event, ValueValidator, Consumer {
    public final int kind;

    public SafeLongValidator(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int kind = this.kind;
        Long value = (Long) obj;
        // Kind 1 and the default branch share the test, so 0 passes and -1 fails for every kind.
        switch (kind) {
            case 1:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }

    public SafeLongValidator(EventTime eventTime, PlayerCommands playerCommands) {
        this.kind = 0;
    }

    /**
     * Casts to Resource.Holder and calls release on its releasable; a null holder or null
     * releasable throws NullPointerException.
     */
    @Override // base.Consumer
    public final void accept(Object obj) {
        ((Resource.Holder) obj).releasable.release();
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).getClass();
    }
}
