/*
 * Process-wide dispatcher whose Handler is bound to the main looper, so its callback always
 * executes on the main thread whichever thread sends the message. getInstance creates the single
 * instance on its first call and returns that same instance afterwards.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher {
    public static MainThreadDispatcher instance;
    public final Object lock;
    public final Handler handler;

    public MainThreadDispatcher() {
        Looper mainLooper = Looper.getMainLooper();
        this.lock = new Object();
        this.handler = new Handler(mainLooper, new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message msg) {
                // Only messages with what 0 are consumed here. Returning false lets the Handler
                // fall back to its own handleMessage for any other code.
                if (msg.what != 0) {
                    return false;
                }
                Payload payload = (Payload) msg.obj;
                synchronized (MainThreadDispatcher.this.lock) {
                    if (payload == null) {
                        payload.getClass();
                        throw null;
                    }
                }
                return true;
            }
        });
    }

    public static MainThreadDispatcher getInstance() {
        if (instance == null) {
            instance = new MainThreadDispatcher();
        }
        return instance;
    }

    public static final class Payload {
    }
}
