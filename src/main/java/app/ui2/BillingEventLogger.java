/*
 * Builds a log request from the stored event builder plus either an event type or a details value,
 * and passes it to the transport object. The first constructor sets that transport up with the
 * event-transport runtime, under the "PLAY_BILLING_LIBRARY" name and a "proto" encoding. Every
 * logging method wraps its work in a catch-all and reports a failure through zzb.zzl with the
 * "BillingLogger" tag, so errors inside the try are logged rather than thrown.
 */
package app.ui2;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.q_2;
import com.android.billingclient.api.s_2;
import com.google.android.gms.internal.play_billing.zzay;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgt;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import destination.BackendDestination;
import encoding.PayloadEncoding;
import encoding.PayloadTransformer;
import transport.EventTransportRuntime;

public final class BillingEventLogger implements q_2 {
    /**
     * Not final: logEventWithCount swaps in a rebuilt copy carrying the count, and that copy stays
     * in place for every later event.
     */
    public Object eventBuilder;
    public final Object transport;

    /**
     * Runtime setup and transport lookup share one try, so a failure in either leaves b unset and
     * sets a to true instead.
     */
    public BillingEventLogger(Context context, zzgu eventBuilder) {
        s_2 transport = new s_2();
        try {
            EventTransportRuntime.initialize(context);
            // The transformer given here turns each zzhe payload into bytes through zzay::zzc.
            transport.b = EventTransportRuntime.getInstance().newFactory(BackendDestination.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), (PayloadTransformer<zzhe, byte[]>) zzay::zzc);
        } catch (Throwable e) {
            // Logging is disabled when the transport cannot be set up.
            transport.a = true;
        }
        this.transport = transport;
        this.eventBuilder = eventBuilder;
    }

    /**
     * Stores a list view and an image view in the same untyped fields that the logging methods
     * read.
     */
    public BillingEventLogger(RecyclerView eventBuilder, ImageView transport) {
        this.eventBuilder = eventBuilder;
        this.transport = transport;
    }

    /**
     * A null event type is ignored. Otherwise a request is assembled fresh from the current
     * eventBuilder and the event type, built with zzf and handed to the transport's a method.
     */
    public void logEvent(zzga eventType) {
        if (eventType == null) {
            return;
        }
        try {
            Object eventBuilder = this.eventBuilder;
            zzhd logRequestBuilder = zzhe.zzy();
            logRequestBuilder.zzn((zzgu) eventBuilder);
            logRequestBuilder.zzl(eventType);
            ((s_2) this.transport).a((zzhe) logRequestBuilder.zzf());
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Copies the stored builder with zzi, sets the count on the copy and stores the built result
     * before delegating. The count therefore applies to this event and all later ones. A null
     * eventType still updates the builder, and logEvent then returns without logging.
     */
    public void logEventWithCount(zzga eventType, int count) {
        try {
            zzgt eventDetailsBuilder = (zzgt) ((zzgu) eventBuilder).zzi();
            eventDetailsBuilder.zzl(count);
            eventBuilder = (zzgu) eventDetailsBuilder.zzf();
            logEvent(eventType);
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Follows the logEvent path but attaches the details through zzm instead of an event type;
     * null details are ignored.
     */
    public void logEventWithDetails(zzge skuDetails) {
        if (skuDetails == null) {
            return;
        }
        try {
            zzgu eventBuilder = (zzgu) this.eventBuilder;
            zzhd logRequestBuilder = zzhe.zzy();
            logRequestBuilder.zzn((zzgu) eventBuilder);
            logRequestBuilder.zzm(skuDetails);
            ((s_2) this.transport).a((zzhe) logRequestBuilder.zzf());
        } catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }
}
