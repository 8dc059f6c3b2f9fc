/*
 * Wraps one target and serves two interfaces: apply passes it with an h5_2 to
 * AppLovinNativeAdImpl.u, and invoke passes it with an me2 to zn0.h. The target is cast on each
 * call, so an instance works only for the method that matches its type.
 */
package app.adapters;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import mapping.Mapper;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class NativeAdApplier implements mf1, Mapper {
    public final Object target;

    public NativeAdApplier(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.u((AppLovinNativeAdImpl) this.target, (h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        zn0.h((ce2) this.target, (me2) obj);
    }
}
