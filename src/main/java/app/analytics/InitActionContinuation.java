/*
 * Startup block that hooks lifecycle observation into the app and finishes in one pass. It reads
 * the shared state tracker and attaches a ProcessLifecycleObserver to the process owner's
 * lifecycle registry the first time. It then builds an activity lifecycle logger and registers
 * that logger's callbacks with the analytics tracker's application. create copies the block for a
 * new completion, and invoke runs that copy at once with ErrorReport as input.
 */
package app.analytics;

import app.continuation.Resumable;
import app.continuation.impl.SuspendBlock;
import app.continuation.impl.SuspendDebugInfo;
import app.continuation.intrinsics.CoroutineState;

import app.core.ErrorCatcher;
import app.core.ErrorReport;

import app.functions.Function2;

import app.logger.LogFacade;
import app.logging.ActivityLifecycleLogger;

import app.state.AppStateHolder;
import app.state.AppStateTracker;
import app.state.ProcessLifecycleObserver;

import android.app.Application;

import androidx.lifecycle.F_2;

import app.tasks.TaskScope;

@SuspendDebugInfo(c = "com.telriro.premiumhelper.Analytics$init$2", f = "Analytics.kt", l = {}, m = "invokeSuspend")
public final class InitActionContinuation extends SuspendBlock implements Function2 {

    public final AnalyticsTracker analytics;

    public InitActionContinuation(AnalyticsTracker analytics, Resumable<? super InitActionContinuation> completion) {
        super(2, (Resumable) completion);
        this.analytics = analytics;
    }

    @Override
    public final Resumable<ErrorReport> create(Object obj, Resumable<?> completion) {
        return (Resumable<ErrorReport>) (Resumable) new InitActionContinuation(this.analytics, (Resumable) completion);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitActionContinuation)(Object) create((TaskScope) obj,(Resumable)obj2)).invokeSuspend(ErrorReport.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any observer is added.
        ErrorCatcher.rethrowFailure(obj);
        AppStateTracker tracker = (AppStateTracker) AppStateHolder.INSTANCE.value;
        F_2 processOwner = F_2.j;
        // Observe the process lifecycle only once per tracker.
        if (tracker.processObserver == null) {
            // Storing the observer on the tracker before adding it is what makes later runs skip
            // this branch.
            ProcessLifecycleObserver observer = tracker.processObserver = new ProcessLifecycleObserver(tracker, true);
            processOwner.g.addObserver(observer);
        }
        Application application = this.analytics.application;
        ActivityLifecycleLogger logger = new ActivityLifecycleLogger();
        // The logger was just built, so callbacks can be non-null only if its constructor set
        // them. In that case a warning is logged instead of registering twice.
        if (logger.callbacks != null) {
            LogFacade.Dispatcher log = LogFacade.DEFAULT;
            log.tag("a");
            log.log("Trying to register second ActivityLifeCycleLogger");
        } else {
            ActivityLifecycleLogger.Callbacks callbacks = new ActivityLifecycleLogger.Callbacks();
            logger.callbacks = callbacks;
            // The callbacks object is kept on the logger and registered with the application held
            // by the analytics tracker.
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        return ErrorReport.INSTANCE;
    }
}
