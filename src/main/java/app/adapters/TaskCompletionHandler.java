/*
 * Wraps one target and adapts it to three interfaces, each casting it differently. apply sends it
 * with an h5_2 to AppLovinNativeAdImpl.e. onComplete treats it as a ServiceLink.IntentRequest and
 * completes that request with null, whatever the task's outcome. a forwards an me2 and a dw0 to
 * the zn0's own a method.
 */
package app.adapters;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mapping.Mapper;

import messaging.ServiceLink;

import yads.dw0;
import yads.me2;
import yads.nf1;
import yads.zn0;

public final class TaskCompletionHandler implements nf1, OnCompleteListener, Mapper {
    public final Object target;

    public TaskCompletionHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) this.target, (h5_2) obj);
    }

    @Override
    public void onComplete(Task task) {
        ((ServiceLink.IntentRequest) this.target).completion.trySetResult(null);
    }

    @Override
    public void a(Object obj, dw0 dw0) {
        ((zn0) this.target).a((me2) obj, dw0);
    }
}
