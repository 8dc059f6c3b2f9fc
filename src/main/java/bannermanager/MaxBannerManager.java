/*
 * Creates AppLovin MAX banner views for a given size variant and reports the pixel height that
 * variant takes up. The size variant controls both methods: instanceof checks choose between an
 * adaptive width read from the variant's field b, a fixed MREC format, and a plain banner.
 * loadBanner wraps its continuation in a cancellable handle and passes it to MaxBannerListener
 * together with the view, size and callback. It then starts the load and returns the handle's
 * result.
 */
package bannermanager;

import bannerads.BannerAdLoader;
import bannerads.BannerLoadCallback;
import bannerads.BannerLoadContinuation;

import app.analytics.Analytics;

import config.BannerConfig;

import coroutines.CancellableHandle;

import intrinsics.CoroutineState;
import intrinsics.Interception;

import logging.Logger;

import text.IntFormat;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.talredor.iquitos.mainapp.App;

public final class MaxBannerManager extends BannerAdLoader {
    public final Analytics analytics;
    public final App app;

    public MaxBannerManager(BannerConfig bannerConfig, App app, Analytics analytics) {
        super(bannerConfig);
        this.app = app;
        this.analytics = analytics;
    }

    @Override
    public final int getBannerHeight(com.telriro.ads.banner.b_2 size) {
        // The App instance is used as the Context for both the resource lookups and the AppLovin
        // size calculations.
        Context context = app;
        Logger.Tree logger = Logger.TREE;
        logger.log("[BannerManager] getBannerHeight:" + size);
        int height;
        // The a_2 and b_3 variants both pass their field b as the width to getAdaptiveSize. That
        // call returns a height in dp, and dpToPx turns it into pixels.
        if (size instanceof com.telriro.ads.banner.b_2.a_2) {
            com.telriro.ads.banner.b_2.a_2 adaptiveBanner = (com.telriro.ads.banner.b_2.a_2) size;
            height = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize(adaptiveBanner.b, context).getHeight());
        } else if (size instanceof com.telriro.ads.banner.b_2.b_3) {
            com.telriro.ads.banner.b_2.b_3 anchoredBanner = (com.telriro.ads.banner.b_2.b_3) size;
            height = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize(anchoredBanner.b, context).getHeight());
        } else if (size.equals(com.telriro.ads.banner.b_2.g_2.b)) {
            // Dimension resources are read with getDimensionPixelSize, which already returns
            // pixels, so these heights are not passed through dpToPx.
            height = context.getResources().getDimensionPixelSize(2131165944);
        } else {
            height = context.getResources().getDimensionPixelSize(2131165943);
        }
        logger.log(IntFormat.prefixed(height, "[BannerManager] getBannerHeight result=:"));
        return height;
    }

    @Override
    public final Object loadBanner(String adUnitId, com.telriro.ads.banner.b_2 size, BannerLoadCallback adListener, BannerLoadContinuation continuation) {
        // initCancellability runs before the handle reaches the listener, so that cancellation is
        // set up before any callback can use the handle.
        CancellableHandle handle = new CancellableHandle<>(1, Interception.intercepted(continuation));
        handle.initCancellability();
        MaxAdView maxAdView;
        MaxAdViewConfiguration configuration;
        // The order of these checks matters. Every g_2 value becomes an MREC view, b_3 becomes
        // ANCHORED, a_2 becomes INLINE, and anything else becomes a plain BANNER.
        if (size instanceof com.telriro.ads.banner.b_2.g_2) {
            MaxAdFormat mrecFormat = MaxAdFormat.MREC;
            maxAdView = new MaxAdView(adUnitId, mrecFormat);
        } else if (size instanceof com.telriro.ads.banner.b_2.b_3) {
            configuration = MaxAdViewConfiguration.builder().setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED).setAdaptiveWidth(((com.telriro.ads.banner.b_2.b_3) size).b).build();
            maxAdView = new MaxAdView(adUnitId, configuration);
        } else if (size instanceof com.telriro.ads.banner.b_2.a_2) {
            configuration = MaxAdViewConfiguration.builder().setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.INLINE).setAdaptiveWidth(((com.telriro.ads.banner.b_2.a_2) size).b).build();
            maxAdView = new MaxAdView(adUnitId, configuration);
        } else {
            maxAdView = new MaxAdView(adUnitId, MaxAdFormat.BANNER);
        }
        // Both listeners are attached before loadAd so that no early event is missed.
        maxAdView.setRevenueListener(new MaxRevenueListener(adUnitId, this));
        maxAdView.setListener(new MaxBannerListener(maxAdView, this, size, adListener, handle));
        maxAdView.loadAd();
        // The handle's result is returned directly, so the caller gets whatever the handle reports
        // once the listener has used it.
        Object o = handle.getResult();
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        return o;
    }
}
