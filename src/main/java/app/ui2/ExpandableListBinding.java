/*
 * Holds an expandable list and a toolbar given by the caller. The root layout argument is dropped,
 * so a caller that needs the root must keep it itself.
 */
package app.ui2;

import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ExpandableListBinding {

    public final ExpandableListView expandableList;
    public final MaterialToolbar toolbar;

    public ExpandableListBinding(ConstraintLayout rootView, ExpandableListView expandableList, MaterialToolbar toolbar) {
        this.expandableList = expandableList;
        this.toolbar = toolbar;
    }
}
