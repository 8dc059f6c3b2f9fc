/*
 * Provides a Long validator that admits zero and positive values for every kind, a list validator
 * that delegates to JsonParsers.c, and a listener event that null-checks a PlaybackEventListener.
 * The constructor taking format arguments sets kind 0.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import player.Format;

import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import decoder.DecoderReuseEvaluation;

import util.ListenerSet.Event;

import java.util.List;

public final class ListLongValidator implements Event, ListValidator, ValueValidator {
    public final int kind;

    public ListLongValidator(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int kind = this.kind;
        Long value = (Long) obj;
        // Kind 2 and the default branch apply the same test, so -1 fails and 0 passes whatever the
        // kind.
        switch (kind) {
            case 2:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }

    public ListLongValidator(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.kind = 0;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).getClass();
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // The list result comes entirely from JsonParsers.c; this class adds no rule of its own.
        return JsonParsers.c(list);
    }
}
