/*
 * Hands inset application to ey0.a and checks list length against a minimum chosen by mode.
 */
package app.adapters;

import android.view.View;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

import view.walk.InsetsHandler;
import view.walk.InsetsSnapshot;

import yads.ey0;

public final class InsetsListener implements InsetsHandler, ListValidator {
    public final int mode;

    public InsetsListener(int i) {
        this.mode = i;
    }

    @Override
    public final InsetsSnapshot onApply(View view, InsetsSnapshot insets) {
        return ey0.a(view, insets);
    }

    @Override
    public final boolean isValid(List list) {
        // Mode 1 needs at least one element and any other mode needs at least two. An empty list
        // always fails, and a one-element list passes only in mode 1.
        switch (mode) {
            case 1:
                return list.size() >= 1;
            default:
                return list.size() >= 2;
        }
    }
}
