/*
 * Exposes one method that takes an Android View to bind.
 */
package app.main;

import android.view.View;

public final class ViewBinder {
    public final void bindView(View view) {
        throw null;
    }
}
