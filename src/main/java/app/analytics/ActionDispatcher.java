/*
 * Runs one of two deferred actions picked by actionType when invoked, then returns the shared
 * ErrorReport instance. Type 0 passes the argument string and the "user_status" key to the
 * tracker's setProperty. Any other type hands the argument activity, with a null second value, to
 * the handler.
 */
package app.analytics;

import app.core.ErrorReport;

import app.functions.ClickAction;

import app.premium.ActivityHandler;

import androidx.appcompat.app.AppCompatActivity;

public final class ActionDispatcher implements ClickAction {

    public final int actionType;
    public final Object target;

    public final Object argument;

    public ActionDispatcher(int actionType, Object target, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override // app.functions.ClickAction
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                ((AnalyticsTracker) this.target).setProperty((String) this.argument, "user_status");
                return ErrorReport.INSTANCE;
            // Every type other than 0 lands here, so target must be an ActivityHandler and
            // argument an AppCompatActivity, or a cast throws.
            default:
                AppCompatActivity activity = (AppCompatActivity) this.argument;
                ((ActivityHandler) this.target).handle(activity, null);
                return ErrorReport.INSTANCE;
        }
    }
}
