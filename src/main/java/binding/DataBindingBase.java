/*
 * Stands in for the data-binding base class. A subclass stores a variable, marks it dirty and
 * calls requestRebind, which binds straight away.
 */
package binding;

import android.view.View;

/**
 * Base of the hand-built item bindings in app.ui2: holds the root view and binds at once when a
 * variable changes (no data-binding runtime, no deferred frame).
 */
public abstract class DataBindingBase {
    private final View root;

    public DataBindingBase(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Nothing observes these bindings. */
    public void notifyChange() {
    }

    /** Binds the changed variables now. */
    protected void requestRebind() {
        // This runs on the setter's thread, so setters must be called on the main thread, where
        // views may be changed.
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
