/*
 * Runs one of three no-argument actions, chosen by the id given at construction, and casts the
 * stored object to a different type for each. Id 0 reads the offset from a LazyListState's measure
 * source. Id 1 calls O() on a composer object. Any other id logs the stored Bundle under the tag
 * AdsLoadingPerformance and then sends an Ad_load_error event.
 */
package app.core;

import analytics.Analytics;
import functions.ClickAction;
import lang.ErrorReport;
import logging.Tracing;

import android.os.Bundle;

/** @noinspection unchecked*/
public final class DeferredAction implements ClickAction {
    public final int $$id;
    public final Object $this;

    public DeferredAction(Object obj, int i) {
        this.$$id = i;
        this.$this = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$$id) {
            case 0:
                return ((LazyListState) this.$this).measureSource.getOffset();
            case 1:
                return ((androidx.compose.runtime.a_2) this.$this).O();
            default:
                Tracing.Tree logger = Tracing.INSTANCE;
                logger.tag("AdsLoadingPerformance");
                // The one-element array holds the same Bundle that is logged, so the event carries
                // it as its only payload.
                Bundle[] bundles = new Bundle[1];
                logger.verbose((bundles[0] = (Bundle) this.$this).toString());
                Analytics analytics = com.telriro.premiumhelper.d_2.a_2.a().m;
                analytics.send(analytics.createEvent("Ad_load_error", false, bundles));
                return ErrorReport.INSTANCE;
        }
    }
}
