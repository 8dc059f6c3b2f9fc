/*
 * Zero-argument function that returns the default ViewModelProvider.Factory of the activity
 * hosting the wrapped fragment. IntroPermissionsFragment passes it to createViewModelLazy, so
 * IntroViewModel is created by the activity's default factory when it is first read.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ff.Function0;

import gf.Intrinsics;
import gf.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }


    @Override
    public final Object invoke() {
        // requireActivity throws while the fragment is detached, so the lazy must first be read
        // while the fragment is attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
