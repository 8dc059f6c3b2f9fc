/*
 * Callback told whether a fullscreen ad loaded or failed.
 */
package app.fullscreen;

public interface FullscreenCallback {

    void onAdLoaded();

    void onAdFailed();
}
