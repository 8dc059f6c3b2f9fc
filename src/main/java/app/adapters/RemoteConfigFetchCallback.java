/*
 * Implements two callbacks over one pair of stored objects. invoke forwards them with its argument
 * to kb0.a. then finishes one real-time config connection attempt on the client. It reads the HTTP
 * response, and on 200 sets c to 8, calls e on q and starts the stream built by j. In every case
 * it then passes both streams to b, clears b, and reports the outcome through k, h or g. Finally
 * it clears the stored connection and stream and resolves with null.
 */
package app.adapters;

import P8.m_2;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.d_2;
import com.google.firebase.remoteconfig.internal.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.pn0;
import yads.ye_2;

public final class RemoteConfigFetchCallback implements mf1, Continuation {
    public final Object configFetcher;
    public final Object pendingTask;

    public RemoteConfigFetchCallback(Object obj, Object obj2) {
        this.configFetcher = obj;
        this.pendingTask = obj2;
    }

    @Override // yads.mf1
    public void invoke(Object obj) {
        kb0.a((ye_2) this.configFetcher, (pn0) this.pendingTask, (af_2) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Task connectionTask = (Task) this.pendingTask;
        d_2 client = (d_2) this.configFetcher;
        Clock clock = client.p;
        // These start as null so the finally block can run when the connection fails before any of
        // them is read. A null responseCode means no status was read.
        InputStream inputStream = null;
        InputStream errorStream = null;
        Integer responseCode = null;
        try {
            if (!connectionTask.isSuccessful()) {
                // Wrapping the failure in IOException sends a failed connection task through the
                // same catch as a failed read.
                throw new IOException(connectionTask.getException());
            }
            // The connection is kept on the client so that j and the 403 branch below can use it.
            // It is cleared after the finally block.
            client.f = (HttpURLConnection) connectionTask.getResult();
            inputStream = client.f.getInputStream();
            errorStream = client.f.getErrorStream();
            responseCode = client.f.getResponseCode();
            if (responseCode == 200) {
                synchronized (client) {
                    // c is written while holding the client's monitor, the same lock used in the
                    // catch.
                    client.c = 8;
                }
                client.q.e(0, e_2.f);
                (client.g = client.j(client.f)).c();
            }
        } catch (IOException e) {
            // With e set, an exception only sets c to 8, and nothing is logged.
            if (client.e) {
                synchronized (client) {
                    client.c = 8;
                }
            } else {
                Log.d("FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...", e);
            }
        } finally {
            // b receives both streams even when either is still null because the attempt failed
            // early.
            client.b(inputStream, errorStream);
            synchronized (client) {
                client.b = false;
            }
            // A missing or retryable status code counts as a failed connection unless e is set
            boolean connectionFailed = !client.e && (responseCode == null || d_2.d(responseCode));
            if (connectionFailed) {
                client.k(new Date(clock.currentTimeMillis()));
            }
            // Both a failed connection and a 200 end in h(); any other status is reported through
            // g as an m_2. With e set and no status read, neither happens.
            if (connectionFailed || (responseCode != null && responseCode == 200)) {
                client.h();
            } else if (responseCode != null) {
                String message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                // For 403 the text comes from d_2.f reading the error stream. Otherwise it is the
                // formatted text, which for status 401 ends "HTTP status code: 401".
                String errorMessage = responseCode == 403 ? d_2.f(client.f.getErrorStream()) : message;
                client.g(new m_2(responseCode, errorMessage, 0));
            }
        }
        client.f = null;
        client.g = null;
        // The Task always resolves with null; the outcome reaches the client only through k, h and
        // g.
        return Tasks.forResult(null);
    }
}
