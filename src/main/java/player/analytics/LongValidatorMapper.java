/*
 * Bundles a Long validator that admits zero and positive numbers, a converter that unwraps a
 * Wrapper to its value field, and a listener event that null-checks a PlaybackEventListener.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import com.yandex.div.internal.parser.ValueValidator;

import common.Converter;

import model.Wrapper;

import util.ListenerSet.Event;

public final class LongValidatorMapper implements Event, ValueValidator, Converter {
    public final int kind;

    public LongValidatorMapper(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int kind = this.kind;
        Long value = (Long) obj;
        // Kind 1 and the default branch test the same condition, so kind never changes the
        // outcome.
        switch (kind) {
            case 1:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }

    public LongValidatorMapper(EventTime eventTime, boolean flag, int index) {
        this.kind = 0;
    }

    @Override // common.Converter
    public final Object apply(Object obj) {
        // Throws ClassCastException if the argument is not a Wrapper, and NullPointerException for
        // null.
        return ((Wrapper) obj).value;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).getClass();
    }
}
