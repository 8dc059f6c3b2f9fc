/*
 * Combines three roles. Its converter turns an h5_2 into a native ad through
 * AppLovinNativeAdImpl.t, it supplies extractors from f0_2.a, and its validator's rule depends on
 * mode.
 */
package app.adapters;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.yandex.div.internal.parser.ValueValidator;

import mapping.Converter;

import yads.mq0;
import yads.rq0;

public final class NativeAdValidator implements rq0, Converter, ValueValidator {
    public final int mode;

    public NativeAdValidator(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.t((h5_2) obj);
    }

    @Override
    public final mq0[] createExtractors_3() {
        return yads.f0_2.a();
    }

    @Override
    public final boolean isValid(Object obj) {
        int i = mode;
        // Mode 2 accepts any non-negative Long. Other modes expect a Double in the closed range
        // 0.0 to 1.0, so 1.0 passes while 1.01, -0.1 and NaN fail. A Long given to another mode
        // throws ClassCastException.
        switch (i) {
            case 2:
                return (Long) obj >= 0;
            default:
                double d = (Double) obj;
                return d >= 0.0d && d <= 1.0d;
        }
    }
}
