package com.vungle.ads;

/**
 * Redeclares each callback of w_2 unchanged. Each takes a v_2, and the two failure callbacks also
 * take a D0_2.
 */
public interface c0_2 extends w_2 {
    @Override
    void onAdClicked(v_2 p0);

    @Override
    void onAdEnd(v_2 p0);

    @Override
    void onAdFailedToLoad(v_2 p0, D0_2 p1);

    @Override
    void onAdFailedToPlay(v_2 p0, D0_2 p1);

    @Override
    void onAdImpression(v_2 p0);

    @Override
    void onAdLeftApplication(v_2 p0);

    @Override
    void onAdLoaded(v_2 p0);

    @Override
    void onAdStart(v_2 p0);
}
