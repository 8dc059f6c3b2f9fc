/*
 * Moves the terminal signal of a SingleCreate onto a Scheduler. The ObserveOnObserver subscribes
 * upstream, stores the value or error it receives, then schedules itself and delivers that stored
 * signal downstream from run. Its own atomic slot holds first the upstream disposable and then the
 * scheduled task, so disposing it cancels whichever stage is current.
 */
package app.rx.single;

import reactive.BaseSingle;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;
import helpers.DisposableHelper;
import observers.SingleObserver;
import schedulers.Scheduler;

public final class SingleObserveOn<T> extends BaseSingle {

    public final SingleCreate source;

    public final Scheduler scheduler;

    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
        /**
         * Set by onError before scheduling. run checks it first, so a non-null error is delivered
         * instead of value.
         */
        public Throwable error;

        public final AtomicReference downstream;

        public final Scheduler scheduler;

        public T value;

        public ObserveOnObserver(SingleObserver downstream, Scheduler scheduler) {
            this.downstream = (AtomicReference) downstream;
            this.scheduler = scheduler;
        }

        @Override // disposable.Disposable
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // observers.SingleObserver
        public final void onError(Throwable th) {
            this.error = th;
            // replace swaps the upstream disposable for the scheduled task, so a later dispose
            // cancels the pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this, TimeUnit.NANOSECONDS));
        }

        @Override // observers.SingleObserver
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first upstream disposable. Downstream then receives this
            // observer as its disposable.
            if (DisposableHelper.setOnce(this, disposable)) {
                ((SingleObserver) this.downstream).onSubscribe(this);
            }
        }

        @Override // observers.SingleObserver
        public final void onSuccess(T value) {
            this.value = value;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this, TimeUnit.NANOSECONDS));
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Runs on the scheduler and reads the fields written before scheduling.
            Throwable th = this.error;
            AtomicReference atomicReference = this.downstream;
            if (th != null) {
                ((SingleObserver) atomicReference).onError(th);
            } else {
                ((SingleObserver) atomicReference).onSuccess(this.value);
            }
        }
    }

    public SingleObserveOn(SingleCreate singleCreate, Scheduler scheduler) {
        this.source = singleCreate;
        this.scheduler = scheduler;
    }

    @Override // reactive.BaseSingle
    public final void subscribeActual(SingleObserver obs) {
        // Each subscriber gets its own ObserveOnObserver, so stored values and errors are never
        // shared between subscribers.
        ObserveOnObserver observeOnObserver = new ObserveOnObserver(obs, this.scheduler);
        this.source.subscribe(observeOnObserver);
    }
}
