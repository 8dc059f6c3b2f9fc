/*
 * Runnable whose kind picks the work: 0 calls e() on an ek2 target, and any other kind treats the
 * target as a ServiceLink.IntentRequest that ran too long, logs a warning naming the intent's
 * action, and completes the request with null.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;

import messaging.ServiceLink;

import yads.ek2;

public final class IntentTimeoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IntentTimeoutRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ek2) this.target).e();
                return;
            default:
                ServiceLink.IntentRequest request = (ServiceLink.IntentRequest) this.target;
                Intent intent = request.intent;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intent.getAction() + " finishing.");
                request.completion.trySetResult(null);
                return;
        }
    }
}
