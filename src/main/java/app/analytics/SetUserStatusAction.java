/*
 * Deferred user_status update. Invoking it passes the stored status string and the "user_status"
 * key to the tracker's setProperty, then returns the shared ErrorReport instance.
 */
package app.analytics;

import app.core.ErrorReport;

import app.functions.ClickAction;

public final class SetUserStatusAction implements ClickAction {

    public final AnalyticsTracker analytics;

    public SetUserStatusAction(AnalyticsTracker analytics, String userStatus) {
        this.analytics = analytics;
        this.userStatus = userStatus;
    }

    @Override // app.functions.ClickAction
    public final Object invoke() {
        this.analytics.setProperty(this.userStatus, "user_status");
        return ErrorReport.INSTANCE;
    }
    public final String userStatus;

}
