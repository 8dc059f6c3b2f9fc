/*
 * Runnable that acts on one payload according to mode: it calls b on a qp2, may call f on a
 * FirebaseMessaging instance, or passes the payload to a static method of a2_2 or l5_2. Any other
 * mode sends an analytics event with id 1028 and then flushes the handler.
 */
package app.adapters;

import analytics.AnalyticsSink;
import analytics.EventCollector;

import com.applovin.impl.a2_2;
import com.applovin.impl.l5_2;
import com.google.firebase.messaging.FirebaseMessaging;

import yads.qp2;

public final class MessagingRunnable implements Runnable {
    public final int mode;
    public final Object payload;

    public MessagingRunnable(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((qp2) payload).b();
                return;
            case 1:
                FirebaseMessaging messaging = (FirebaseMessaging) payload;
                // f is called only when the check on the field f returns true; otherwise the run
                // does nothing.
                if (messaging.f.a()) {
                    messaging.f();
                    return;
                }
                return;
            case 2:
                a2_2.J((a2_2) payload);
                return;
            case 3:
                l5_2.e((l5_2) payload);
                return;
            default:
                EventCollector s = (EventCollector) payload;
                // One moment object is used both as the send argument and inside the EventAction,
                // so both refer to the same moment.
                AnalyticsSink.Moment event = s.currentMoment();
                s.sendEvent(event, 1028, new EventAction(event));
                // The flush follows the send, so the 1028 event is already handed over when the
                // handler flushes.
                s.handler.flush();
        }
    }
}
