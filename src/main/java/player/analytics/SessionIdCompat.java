/*
 * Wraps an optional platform LogSessionId for playback metrics. On API 31 and above an instance
 * must carry a SessionIdHolder. The no-argument form stores a null holder and is allowed only
 * below API 31, throwing otherwise. The static initializer constructs that form only when running
 * below API 31.
 */
package player.analytics;

import android.os.Build;
import android.media.metrics.LogSessionId;

@Deprecated
public final class SessionIdCompat {
    public final SessionIdHolder sessionIdHolder;

    /**
     * Holds a single LogSessionId; its static block reads LOG_SESSION_ID_NONE, so initializing
     * this class needs the platform metrics types.
     */
    public static final class SessionIdHolder {
        public static final int defaultIndex;
        public final LogSessionId logSessionId;

        static {
            defaultIndex = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionIdHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    static {
        // The version check keeps SessionIdHolder from being initialized below API 31, since
        // reading defaultIndex, which is not a compile-time constant, is what triggers its static
        // block.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            new SessionIdCompat();
        } else {
            int index = SessionIdHolder.defaultIndex;
        }
    }

    public SessionIdCompat() {
        this((SessionIdHolder) null);
        // The holder-less form is only valid below API 31
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw new IllegalStateException();
        }
    }

    public SessionIdCompat(LogSessionId logSessionId) {
        // Wraps the id in a fresh holder, so the resulting instance always has a non-null
        // sessionIdHolder.
        this(new SessionIdHolder(logSessionId));
    }

    public SessionIdCompat(SessionIdHolder sessionIdHolder) {
        this.sessionIdHolder = sessionIdHolder;
    }
}
