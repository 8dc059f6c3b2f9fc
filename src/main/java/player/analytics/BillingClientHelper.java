/*
 * Groups static helpers that build a BillingResult from a response code and message, and that log
 * a code appended to a prefix. Alongside them sit a kind-selected Long validator and a listener
 * event. The constructors taking playback or loader arguments fix kind at 0 or 3.
 */
package player.analytics;

import player.analytics.PlaybackEventListener.EventTime;

import base.EventQueue.Handler;
import base.Logger;

import com.android.billingclient.api.BillingResult;
import com.yandex.div.internal.parser.ValueValidator;

import decoder.DecoderCounters;

import loading.Loader;

import util.ListenerSet.Event;

public final class BillingClientHelper implements Event, Handler, ValueValidator {
    public final int kind;

    public BillingClientHelper(int kind) {
        this.kind = kind;
    }

    public static BillingResult createBillingResult(int responseCode, String str) {
        // The builder puts both the response code and the debug message on the result.
        BillingResult.Builder builderNewBuilder = BillingResult.newBuilder();
        builderNewBuilder.setResponseCode(responseCode);
        builderNewBuilder.setDebugMessage(str);
        return builderNewBuilder.build();
    }

    public static void logDebugMessage(int code, String str, String str2) {
        // The message is str followed by the decimal code, so str "code=" with code 5 gives
        // "code=5"; str2 goes in as the first Logger.log argument.
        Logger.log(str2, new StringBuilder(str).append(code).toString());
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int kind = this.kind;
        Long value = (Long) obj;
        // Kind 4 accepts zero and above; every other kind, including the 0 and 3 set by the other
        // constructors, requires a strictly positive value, so 0 fails there.
        switch (kind) {
            case 4:
                return value >= 0L;
            default:
                return value > 0L;
        }
    }

    public BillingClientHelper(EventTime eventTime, DecoderCounters decoderCounters) {
        this.kind = 0;
    }

    public BillingClientHelper(Loader.Builder builder, boolean flag, int index) {
        this.kind = 3;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 casts to PlaybackEventListener and kind 3 or any other value casts to Loader; a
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
