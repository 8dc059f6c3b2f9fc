/*
 * Defers one of three calls behind a Runnable: kind 0 hands two arguments to a cl, kind 1 reports
 * an Exception for an entry's two fields, any other kind passes a Context and AppMetricaConfig to
 * u1_2.
 */
package app.adapters;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.impl.u1_2;

import yads.cl;
import yads.mx0;
import yads.va0;

public final class ConfigRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public ConfigRunnable(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((cl)target).b((mx0)this.arg, (va0)this.extra);
                return;
            case 1:
                ((g6.g_2)this.arg).Q(((g6.g_2.a_2)target).a, ((g6.g_2.a_2)target).b, (Exception)this.extra);
                return;
            default:
                ((u1_2)target).b((Context)this.arg, (AppMetricaConfig)this.extra);
        }
    }
}
