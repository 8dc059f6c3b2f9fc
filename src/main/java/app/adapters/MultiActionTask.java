/*
 * A Runnable that stores four untyped arguments and a kind. run casts them to the types that kind
 * expects and makes exactly one call. Kind 0 calls a on the first argument with the other three,
 * kind 1 passes all four to j_2.a, and any other kind passes them to c_2$b.c. Casts that do not
 * match throw ClassCastException when run executes.
 */
package app.adapters;

import com.applovin.impl.j_2;
import com.vungle.ads.internal.load.c_2$b;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.ym1;

public final class MultiActionTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.fourth;
        switch (this.kind) {
            case 0:
                ((bn1) obj).a((cn1) obj2, (ym1) obj3, (hm1) obj4);
                return;
            case 1:
                j_2.a((j_2) obj, (j_2.b_2) obj2, (String) obj3, (String) obj4);
                return;
            // Any kind other than 0 or 1 lands here rather than being rejected.
            default:
                c_2$b.c((com.vungle.ads.internal.downloader.d_2) obj, (com.vungle.ads.internal.load.c_2) obj2,
                        (c_2$b) obj3, (com.vungle.ads.internal.downloader.a_2.a_3) obj4);
                return;
        }
    }
}
