package app.room;

import androidx.compose.runtime.Composer;

import composestate.DerivedStateObserver;
import composestate.DerivedStateTracker;
import composestate.MutableState;
import composestate.SnapshotMutableState;
import composestate.StructuralEqualityPolicy;

import snapshots.SnapshotThreadLocal;

import vectors.MutableVector;

/**
 * Helpers for SQL placeholders and Compose state.
 */
public final class ComposeStateUtil {

    /**
     * Appends {@code count} comma-separated {@code ?} placeholders.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {
        // A count of zero or less appends nothing; 3 appends "?,?,?".
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Returns the observers of the current thread, creating them on first use.
     */
    public static final MutableVector currentObservers() {
        SnapshotThreadLocal<MutableVector<DerivedStateObserver>> local = DerivedStateTracker.observers;
        MutableVector<DerivedStateObserver> observers = local.get();
        // Each thread gets its own vector, created empty on the first call and returned again on
        // later calls.
        if (observers == null) {
            observers = new MutableVector<>(new DerivedStateObserver[0]);
            local.set(observers);
        }
        return observers;
    }

    public static SnapshotMutableState newState(Object value) {
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
        return new SnapshotMutableState<>(value, policy);
    }

    /**
     * Remembers a state across compositions and updates it with the latest value.
     */
    public static final MutableState rememberLatest(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        // Empty means nothing is remembered at this position yet, so the state is created only
        // once.
        if (remembered == Composer.Companion.Empty) {
            remembered = newState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // Set on every call, so the state always holds the value from the latest composition.
        state.setValue(value);
        return state;
    }
}
