/*
 * Groups several callback interfaces in one object whose kind picks the branches of invoke and
 * isValid, while createExtractors and fromBundle_2 ignore kind. The typed constructors only fix
 * kind: 2 for the event-time, picker-style and load-info form, and 5 for the player-builder and
 * volume form. logTo joins two strings and hands them with a tag to an o_2.
 */
package app.adapters;

import player.analytics.PlaybackEventListener;

import android.os.Bundle;

import com.applovin.impl.sdk.o_2;
import com.yandex.div.internal.parser.ValueValidator;

import events.Player;

import extractor.Extractor;
import extractor.ExtractorFactory;

import formats.FormatExtractor;

import levels.Volume;

import loading.LoadInfo;

import media.PickerStyle;

import support.Tracker;

import util.ListenerSet;

import yads.ec2;
import yads.me2;
import yads.mf1;
import yads.wq;
import yads.xq;
import yads.zn0;

// kind selects what invoke and isValid do.
public final class ValidatorB implements wq, mf1, Tracker.Listener, ExtractorFactory, ListenerSet.ListenerEvent, ValueValidator {
    public final int kind;

    public ValidatorB(PlaybackEventListener.EventTime eventTime, PickerStyle pickerStyle, LoadInfo loadInfo) {
        this(2);
    }

    public ValidatorB(int kind) {
        this.kind = kind;
    }

    public ValidatorB(Player.Builder builder, Volume volume) {
        this(5);
    }

    /**
     * e.g. ("id=", "9", logger, tag) calls logger.a(tag, "id=9").
     */
    public static void logTo(String prefix, String suffix, o_2 logger, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(suffix);
        logger.a(tag, sb.toString());
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array holding one new FormatExtractor.
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return ec2.b(bundle);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 passes an me2 to zn0.b, kind 2 only checks for a PlaybackEventListener, and other
        // kinds, including 5, only check for a Player; getClass throws NullPointerException on
        // null and the cast throws ClassCastException on a wrong type.
        switch (this.kind) {
            case 1:
                zn0.b((me2) obj);
                return;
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
        // Every kind accepts the same values: a Long of zero or more, e.g. 7 passes and -1 fails;
        // a non-Long throws ClassCastException.
        switch (this.kind) {
            case 6:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }
}
