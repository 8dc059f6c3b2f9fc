package app.ui2;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingResult;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

/**
 * Untyped pair; readers must know which constructor filled it before casting first and second.
 */
public final class ResultHolder {

    public final Object first;

    public final Object second;

    /**
     * Arguments are reversed: the list becomes first and the billing result becomes second.
     */
    public ResultHolder(BillingResult second, ArrayList first) {
        this.first = first;
        this.second = second;
    }

    // The root view is not kept; only the container and the toolbar are stored.
    public ResultHolder(ConstraintLayout rootView, FrameLayout first, MaterialToolbar second) {
        this.first = first;
        this.second = second;
    }

}
