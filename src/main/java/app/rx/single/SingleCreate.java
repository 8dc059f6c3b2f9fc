/*
 * Adapts a coroutine-style source into a Single. Each subscription gets its own CreateEmitter,
 * which is handed to the observer, and a coroutine built on the source's context that reports
 * through that emitter. The emitter is an atomic slot holding the current resource, and installing
 * a cancellable wrapper around the coroutine there means disposing the subscription cancels the
 * coroutine. Errors raised while starting go through the emitter once, or to the global RxPlugins
 * handler if the emitter is already disposed.
 */
package app.rx.single;

import exceptions.Exceptions;

import reactive.BaseSingle;

import context.TaskContext;

import java.util.concurrent.atomic.AtomicReference;

import launch.ContextFactory;
import launch.RootScope;
import launch.StartMode;

import rxbridge.CoroutineCancellable;
import rxbridge.CoroutineSingleSource;
import rxbridge.SingleCoroutine;

import disposable.Disposable;
import helpers.CancellableDisposable;
import helpers.DisposableHelper;
import observers.SingleObserver;
import plugins.RxPlugins;

public final class SingleCreate<T> extends BaseSingle {

    public final CoroutineSingleSource source;

    /**
     * Per-subscriber emitter whose atomic value is the current resource; the DISPOSED marker in
     * that slot means terminated or cancelled.
     */
    public static final class CreateEmitter<T> extends AtomicReference<Disposable> implements Disposable {

        public final AtomicReference observer;

        public CreateEmitter(SingleObserver<? super T> observer) {
            this.observer = (AtomicReference) observer;
        }

        @Override // disposable.Disposable
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        public final String toString() {
            return CreateEmitter.class.getSimpleName() + "{" + super.toString() + "}";
        }

        public final boolean tryOnError(Throwable th) {
            if (th == null) {
                th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            Disposable current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            // Only the caller that swaps in DISPOSED delivers the error. A second error, or one
            // after dispose, returns false instead of reaching the observer twice.
            if (current != disposed && (current = getAndSet(disposed)) != disposed) {
                try {
                    ((SingleObserver) this.observer).onError(th);
                    // The previous resource is disposed after the observer is notified. The same
                    // happens if onError throws, just before the throwable is rethrown.
                    if (current != null) {
                        current.dispose();
                    }
                    return true;
                } catch (Throwable th2) {
                    if (current != null) {
                        current.dispose();
                    }
                    throw th2;
                }
            }
            return false;
        }
    }

    public SingleCreate(CoroutineSingleSource source) {
        this.source = source;
    }

    @Override // reactive.BaseSingle
    public final void subscribeActual(SingleObserver<? super T> observer) {
        CreateEmitter<T> createEmitter = new CreateEmitter<>(observer);
        // onSubscribe comes first so the observer can dispose before any work is started.
        observer.onSubscribe(createEmitter);
        try {
            CoroutineSingleSource source = this.source;
            TaskContext taskContext = ContextFactory.newContext(RootScope.INSTANCE, source.context);
            SingleCoroutine coroutine = new SingleCoroutine<>(taskContext, createEmitter);
            CoroutineCancellable cancellable = new CoroutineCancellable(coroutine);
            // Installing the cancellable in the emitter ties dispose to cancelling the coroutine.
            DisposableHelper.set(createEmitter, new CancellableDisposable(cancellable));
            StartMode.DEFAULT.invoke(source.block, coroutine, coroutine);
        } catch (Throwable th) {
            // Fatal errors are rethrown. Others go to the observer, or to RxPlugins.onError when
            // the emitter is already disposed.
            Exceptions.throwIfFatal(th);
            if (!createEmitter.tryOnError(th)) {
                RxPlugins.onError(th);
            }
        }
    }
}
