/*
 * Bundles several unrelated callback interfaces in one object whose kind, fixed at construction,
 * picks the branch taken by invoke and isValid. The two typed constructors only choose a kind: 2
 * for the playback-event form and 3 for the player form. fromBundle rebuilds PickerArgs from a
 * Bundle, falling back to the shared defaults for each missing key. createExtractors_3 and
 * appendChar are stateless helpers that ignore kind.
 */
package app.adapters;

import player.analytics.PlaybackEventListener;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import core.Settings;

import events.Player;

import media.PickerArgs;
import media.PickerArgsImpl;

import support.Checks;
import support.Tracker;

import util.ListenerSet;

import yads.mq0;
import yads.pc_2;
import yads.rq0;

// One shared callback object; kind selects what invoke and isValid do.
public final class ConfigDispatcherA implements rq0, PickerArgs.Listener, Tracker.Listener, ListenerSet.ListenerEvent, ValueValidator {
    public final int kind;

    /**
     * Sets kind to 2, so invoke casts its argument to PlaybackEventListener.
     */
    public ConfigDispatcherA(PlaybackEventListener.EventTime eventTime, int code) {
        this(2);
    }

    public ConfigDispatcherA(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 3, which takes the default branch of invoke and casts to Player.
     */
    public ConfigDispatcherA(Player.Builder builder, Settings settings) {
        this(3);
    }

    /**
     * Joins in the order first, second, last; e.g. ('c', "a", "b") returns "abc".
     */
    public static String appendChar(char last, String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(last);
        return sb.toString();
    }

    @Override
    public mq0[] createExtractors_3() {
        return pc_2.a();
    }

    @Override
    public PickerArgs fromBundle(Bundle bundle) {
        PickerArgsImpl.Defaults.Builder builder = new PickerArgsImpl.Defaults.Builder();
        long defaultStart = PickerArgsImpl.Defaults.DEFAULTS.defaultStart;
        long start = bundle.getLong(PickerArgsImpl.Defaults.KEY_START, defaultStart);
        // A missing start key yields the default, and whatever value results must be zero or more
        // to pass Checks.check.
        Checks.check(start >= 0);
        builder.start = start;
        long defaultEnd = PickerArgsImpl.Defaults.DEFAULTS.defaultEnd;
        long end = bundle.getLong(PickerArgsImpl.Defaults.KEY_END, defaultEnd);
        // Long.MIN_VALUE is the only negative end the check lets through; e.g. 0 and 500 pass, -5
        // fails.
        Checks.check(end == Long.MIN_VALUE || end >= 0);
        builder.end = end;
        boolean defaultFlagC = PickerArgsImpl.Defaults.DEFAULTS.defaultFlagC;
        builder.flagC = bundle.getBoolean(PickerArgsImpl.Defaults.KEY_FLAG_C, defaultFlagC);
        boolean defaultFlagD = PickerArgsImpl.Defaults.DEFAULTS.defaultFlagD;
        builder.flagD = bundle.getBoolean(PickerArgsImpl.Defaults.KEY_FLAG_D, defaultFlagD);
        boolean defaultFlagE = PickerArgsImpl.Defaults.DEFAULTS.defaultFlagE;
        builder.flagE = bundle.getBoolean(PickerArgsImpl.Defaults.KEY_FLAG_E, defaultFlagE);
        // Impl is built only after all five builder fields are set.
        return new PickerArgsImpl.Impl(builder);
    }

    @Override
    public void invoke(Object obj) {
        // Case 2 casts to PlaybackEventListener and any other kind to Player; the getClass call
        // means null throws NullPointerException and a wrong type throws ClassCastException.
        switch (this.kind) {
            case 2:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((Player) obj).getClass();
                return;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        // Every kind gives the same answer: a Long of zero or more passes, e.g. 0 is true and -1
        // is false, and a non-Long throws ClassCastException.
        switch (this.kind) {
            case 5:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }
}
