/*
 * Zero-argument function that returns the default ViewModel creation extras of the activity
 * hosting the wrapped fragment. IntroPermissionsFragment passes it to createViewModelLazy, so
 * IntroViewModel is built with the activity's extras rather than the fragment's.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import ff.Function0;

import gf.Intrinsics;
import gf.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws while the fragment is detached, so the lazy view model must first
        // be read while it is attached.
        CreationExtras defaultViewModelCreationExtras = $this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
