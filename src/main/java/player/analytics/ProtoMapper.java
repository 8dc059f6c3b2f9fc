/*
 * Packs a kind-selected number validator, a converter that casts its input to ProtoMessage, and a
 * listener event. The EventTime constructor sets kind 0 and the Loader.Builder constructor sets
 * kind 2, which decides both what isValid expects and which type invoke casts to.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import base.EventQueue.Handler;

import com.yandex.div.internal.parser.ValueValidator;

import common.Converter;

import loading.Loader;

import proto.ProtoMessage;

import resource.Parser;
import resource.Validator;

import util.ListenerSet.Event;

public final class ProtoMapper implements Event, Converter, Handler, ValueValidator {
    public final int kind;

    public ProtoMapper(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Kind 3 expects a Long and every other kind a Double, and both accept zero and above;
        // kind 3 with 5L returns true, while kind 2 with 5L throws ClassCastException.
        switch (this.kind) {
            case 3:
                return (Long) obj >= 0L;
            default:
                return (Double) obj >= 0.0;
        }
    }

    public ProtoMapper(EventTime eventTime) {
        this.kind = 0;
    }

    public ProtoMapper(Loader.Builder builder, Parser parser, Validator validator) {
        this.kind = 2;
    }

    @Override // common.Converter
    public final Object apply(Object obj) {
        // The cast checks only the type, throwing ClassCastException for anything that is not a
        // ProtoMessage, and returns the same object.
        return (ProtoMessage) obj;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 casts to PlaybackEventListener, and kind 2 or any other value casts to Loader.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((Loader) obj).getClass();
                return;
        }
    }
}
