/*
 * Collects small callbacks selected by a kind code: a Long validator that admits zero and positive
 * numbers, a JSON deserializer that delegates to JsonCodec.parse, a value-reader listener that
 * refuses every input, and a listener event. The static sumVarintSizes adds two ints to the size
 * zziaw.zzA reports for a value.
 */
package player.analytics;

import android.util.JsonReader;

import base.EventQueue.Handler;

import com.google.android.gms.internal.ads.zziaw;
import com.yandex.div.internal.parser.ValueValidator;

import extract.ValueReader.Listener;

import json.JsonCodec;
import json.JsonCodec.Deserializer;

import loading.Loader;

import util.ListenerSet.Event;

public final class ConfigValidator implements Event, Deserializer, Handler, ValueValidator, Listener {
    public final int kind;

    public ConfigValidator(int kind) {
        this.kind = kind;
    }

    public static int sumVarintSizes(int value, int first, int second) {
        return zziaw.zzA(value) + first + second;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int kind = this.kind;
        Long value = (Long) obj;
        // Both branches test value >= 0, so every kind passes 0 and 5 and rejects -1; a null or
        // non-Long argument throws.
        switch (kind) {
            case 4:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }

    public ConfigValidator(int index, long value, PlaybackEventListener.EventTime eventTime) {
        this.kind = 0;
    }

    public ConfigValidator(Loader.Builder builder, int index) {
        this.kind = 3;
    }

    @Override // extract.ValueReader.Listener
    public final boolean accepts(int first, int second, int third, int fourth, int fifth) {
        // Returns false for every combination of the five arguments, so nothing is accepted
        // through this listener.
        return false;
    }

    @Override // json.JsonCodec.Deserializer
    public final Object read(JsonReader jsonReader) {
        // The reader goes straight to JsonCodec.parse; this class adds no state to the read.
        return JsonCodec.parse(jsonReader);
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0, set by the EventTime constructor, casts to PlaybackEventListener; any other
        // kind, including 3 from the Loader.Builder constructor, casts to Loader.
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
