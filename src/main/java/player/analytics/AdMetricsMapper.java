/*
 * Bundles several small callbacks behind one kind code: a validator that accepts only positive
 * Long values, a mapper that hands an h5_2 to y2_2.x, and a listener event whose cast target
 * depends on kind.
 */
package player.analytics;

import base.EventQueue.Handler;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.Serializable;

import loading.Loader;

import mapping.Mapper;

import util.ListenerSet.Event;

public final class AdMetricsMapper implements Event, Mapper, Handler, ValueValidator {
    public final int kind;

    public AdMetricsMapper(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Zero is rejected and 1 passes; a null argument throws NullPointerException on unboxing,
        // and a non-Long throws ClassCastException.
        return (Long) obj > 0L;
    }

    public AdMetricsMapper(Object obj, Serializable serializable, int kind) {
        this.kind = kind;
    }

    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        return y2_2.x((h5_2) obj);
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 treats the argument as a PlaybackEventListener, any other kind as a Loader;
        // getClass only forces a null check.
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
