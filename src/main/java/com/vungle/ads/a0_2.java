package com.vungle.ads;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment;

import de.k_2;

import app.recovered.MediaPermissionRequester;

/**
 * One listener class serves two click actions, chosen by b. c must be of the type that action
 * expects.
 */
public final class a0_2 implements View.OnClickListener {

    public final int b;
    public final Object c;

    public a0_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onClick(View view) {
        // 0 passes c to b0_2.a. Any other value casts c to RecoveredMediasFragment, so a wrong
        // type throws ClassCastException on click.
        switch (b) {
            case 0: {
                b0_2.a((b0_2) c, view);
                break;
            }
            default: {
                k_2<Object>[] propertyDelegates = RecoveredMediasFragment.propertyDelegates;
                MediaPermissionRequester.requestReadPermission((RecoveredMediasFragment) c);
                break;
            }
        }
    }
}
