/*
 * Combines four pieces: a static helper that writes one property into a fresh JSONObject, a
 * validator for Double fractions in the closed range 0 to 1, a registry reader that delegates to
 * TransportRegistrar.a, and a listener event. Kind picks the event's cast target; the two
 * argument-taking constructors set kind 0 and 1.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import base.EventQueue.Handler;

import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.ParsingContext;

import loading.Loader;

import org.json.JSONObject;

import registry.Input;
import registry.Reader;

import resource.Parser;
import resource.Validator;

import util.ListenerSet.Event;

public final class JsonWriterValidator implements Event, Handler, Reader, ValueValidator {
    public final int kind;

    public JsonWriterValidator(int kind) {
        this.kind = kind;
    }

    public static JSONObject createJsonObject(ParsingContext parsingContext, String str, String str2) {
        // Each call starts from an empty JSONObject, so the returned object contains only what
        // JsonPropertyParser.write adds for str and str2.
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, str, str2);
        return jSONObject;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        double dDoubleValue = (Double) obj;
        // Both ends are inclusive: 0.0 and 1.0 pass, while 1.5 and -0.1 fail; NaN fails both
        // comparisons and is rejected.
        return dDoubleValue >= 0.0 && dDoubleValue <= 1.0;
    }

    public JsonWriterValidator(EventTime eventTime, Exception exc) {
        this.kind = 0;
    }

    public JsonWriterValidator(Loader.Builder builder, Parser parser, Validator validator) {
        this.kind = 1;
    }

    @Override // registry.Reader
    public final Object read(Input input) {
        return TransportRegistrar.a(input);
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 casts to PlaybackEventListener; kind 1 and any other value cast to Loader, and a
        // null argument throws through getClass.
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
