/*
 * Kind 0 reports decoder counters to onVideoDisabled on the player behind a VideoEventDispatcher.
 * Kind 1 passes both objects to so.a. Every other kind brings the splash screen view to the front
 * and then calls the exit listener with its provider.
 */
package app.work;

import app.splash.ExitAnimationListener;

import platform.Platform;

import player.DecoderCounters;
import player.PlayerImpl;

import splashscreen.SplashScreenViewProvider;

import yads.g9_2;

import yads.so;

/**
 * Runs one of three captured actions, selected by {@code kind}.
 */
public final class ReleaseTask implements Runnable {
    public final int    kind;
    public final Object first;
    public final Object second;

    public ReleaseTask(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override public void run() {
        switch (kind) {
        case 0: {
            VideoEventDispatcher o = (VideoEventDispatcher) first;
            // The counters object doubles as the lock taken below.
            DecoderCounters req  = (DecoderCounters) second;
            o.getClass();
            synchronized (req) {
                // synchronizes with pending updates of the counters
            }
            PlayerImpl.ComponentListener worker = o.listener;
            int mode = Platform.SDK_INT;
            worker.this$0.analyticsCollector.onVideoDisabled(req);
        } break;

        case 1: {
            so.a((so) first, (g9_2) second);
        } break;

        default: {
            SplashScreenViewProvider view = (SplashScreenViewProvider) first;
            // The view is raised before onSplashScreenExit runs, so the listener gets a view
            // already in front of its siblings.
            view.impl.getSplashScreenView().bringToFront();
            ExitAnimationListener sc = (ExitAnimationListener) second;
            sc.onSplashScreenExit(view);
        } break;
        }
    }

}
