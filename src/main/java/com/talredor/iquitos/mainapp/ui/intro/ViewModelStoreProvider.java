/*
 * Zero-argument function that returns the ViewModelStore of the activity hosting the wrapped
 * fragment; IntroPermissionsFragment uses it so IntroViewModel lives in the activity's store.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ff.Function0;

import gf.Intrinsics;
import gf.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // Using the activity's store, not the fragment's, keeps the view model alive as long as
        // the activity rather than this fragment.
        ViewModelStore invoke = $this_viewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(invoke, "requireActivity().viewModelStore");
        return invoke;
    }
}
