/*
 * Parses one rollout assignment from JSON. It also supplies a Double validator for the range above
 * 0 up to 1, a list validator that requires a non-empty list, a throwing function that passes an
 * Activity to hn.b, and a listener event. read walks a JSON object name by name into a
 * RolloutAssignment.Builder, reads a nested rolloutVariant object, skips unknown names, and then
 * builds the result. Kind, set by the constructors, decides the event's cast target.
 */
package player.analytics;

import android.app.Activity;
import android.util.JsonReader;

import player.analytics.PlaybackEventListener.EventTime;

import base.EventQueue.Handler;

import player.PlaybackException;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.hn;

import java.io.IOException;
import java.util.List;

import json.JsonCodec.Deserializer;

import loading.Loader;

import rollouts.RolloutAssignment;
import rollouts.RolloutVariant;

import util.ListenerSet.Event;

public final class RolloutJsonParser implements Event, FunctionWithThrowable, Deserializer, Handler, ListValidator, ValueValidator {
    public final int kind;

    public RolloutJsonParser(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        double dDoubleValue = (Double) obj;
        // Zero is excluded and one included: 0.0 fails, 0.5 and 1.0 pass, and 1.01 fails.
        return dDoubleValue > 0.0 && dDoubleValue <= 1.0;
    }

    public RolloutJsonParser(int index, long value, Loader.Builder builder) {
        this.kind = 4;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // An empty list fails, and any list with one or more items passes, whatever the items are.
        return list.size() >= 1;
    }

    public RolloutJsonParser(EventTime eventTime, PlaybackException playbackException) {
        this.kind = 0;
    }

    public static String concatMessage(String str, StringBuilder sb) {
        // Appends the builder's text to str; with both ids missing, read gets the prefix followed
        // by " rolloutId variantId".
        return new StringBuilder(str).append((Object) sb).toString();
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        return hn.b((Activity) obj);
    }

    @Override // json.JsonCodec.Deserializer
    public final Object read(JsonReader jsonReader) throws IOException {
        RolloutAssignment.Builder builder = new RolloutAssignment.Builder();
        // Expects the reader to sit at the start of an object; beginObject throws if another token
        // comes next.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String strNextName = jsonReader.nextName();
            strNextName.getClass();
            // Names are matched exactly; a repeated name overwrites the earlier value because each
            // case assigns the builder field again.
            switch (strNextName) {
                case "templateVersion":
                    // nextLong throws if the value cannot be read as a long.
                    builder.templateVersion = jsonReader.nextLong();
                    // marks the template version as set
                    builder.presenceFlags |= 1;
                    break;
                case "parameterKey":
                    String strNextString = jsonReader.nextString();
                    if (strNextString == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = strNextString;
                    break;
                case "rolloutVariant":
                    // The variant is a nested object whose two ids are gathered into locals and
                    // checked only after the whole object is consumed, so their order inside it
                    // does not matter.
                    jsonReader.beginObject();
                    String strNextString2 = null;
                    String strNextString3 = null;
                    while (jsonReader.hasNext()) {
                        String strNextName2 = jsonReader.nextName();
                        strNextName2.getClass();
                        if (strNextName2.equals("variantId")) {
                            strNextString3 = jsonReader.nextString();
                            if (strNextString3 == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        } else if (strNextName2.equals("rolloutId")) {
                            strNextString2 = jsonReader.nextString();
                            if (strNextString2 == null) {
                                throw new NullPointerException("Null rolloutId");
                            }
                        } else {
                            // Unknown names inside the variant are skipped so the reader stays
                            // aligned on the next name.
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    // Either missing id aborts the parse, and the message lists each missing one;
                    // with only rolloutId absent the text is "Missing required properties:
                    // rolloutId".
                    if (strNextString2 == null || strNextString3 == null) {
                        StringBuilder sb = new StringBuilder();
                        if (strNextString2 == null) {
                            sb.append(" rolloutId");
                        }
                        if (strNextString3 == null) {
                            sb.append(" variantId");
                        }
                        throw new IllegalStateException(concatMessage("Missing required properties:", sb));
                    }
                    builder.rolloutVariant = new RolloutVariant(strNextString2, strNextString3);
                    break;
                case "parameterValue":
                    String strNextString4 = jsonReader.nextString();
                    if (strNextString4 == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = strNextString4;
                    break;
                default:
                    // Unknown top-level names are skipped along with any nested content, so extra
                    // fields do not stop parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Missing top-level fields are not checked in this method; the outcome for them depends on
        // builder.build.
        return builder.build();
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 from the PlaybackException constructor casts to PlaybackEventListener; kind 4 and
        // any other value cast to Loader.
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
