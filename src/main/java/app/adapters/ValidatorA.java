/*
 * Serves several callback interfaces from one object whose kind, set at construction, picks the
 * branch in invoke and isValid; fromBundle_2 forwards to e6_2.a whatever the kind is. logFormatted
 * is a static helper that joins two strings and passes the result to Logger.log under a tag.
 */
package app.adapters;

import player.analytics.PlaybackEventListener;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import events.Player;

import support.Tracker;

import util.ListenerSet;
import util.Logger;

import yads.e6_2;
import yads.wq;
import yads.xq;

// kind selects what invoke and isValid do.
public final class ValidatorA implements wq, Tracker.Listener, ListenerSet.ListenerEvent, ValueValidator {
    public final int kind;

    public ValidatorA(int kind) {
        this.kind = kind;
    }

    public ValidatorA(int kind, Object first, Object second) {
        this.kind = kind;
    }

    /**
     * e.g. ("a=", "1", tag) logs "a=1" under tag.
     */
    public static void logFormatted(String prefix, String suffix, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(suffix);
        Logger.log(tag, sb.toString());
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return e6_2.a(bundle);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 expects a PlaybackEventListener and any other kind a Player; the getClass call
        // means null throws NullPointerException and a wrong type throws ClassCastException.
        switch (this.kind) {
            case 1:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((Player) obj).getClass();
                return;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        switch (this.kind) {
            // Kind 4 accepts a Long of zero or more.
            case 4:
                return ((Long) obj).longValue() >= 0;
            default:
                // Any kind other than 4 reads a Double and accepts the closed range 0 to 1: 0.0
                // and 1.0 pass, 1.5 and -0.1 fail, and NaN fails both comparisons.
                double doubleValue = ((Double) obj).doubleValue();
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
        }
    }
}
