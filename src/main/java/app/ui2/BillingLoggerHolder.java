/*
 * Keeps only a billing event logger; the root layout passed in is not stored.
 */
package app.ui2;

import android.widget.RelativeLayout;

public final class BillingLoggerHolder {
    public final BillingEventLogger logger;

    public BillingLoggerHolder(RelativeLayout rootView, BillingEventLogger logger) {
        this.logger = logger;
    }
}
