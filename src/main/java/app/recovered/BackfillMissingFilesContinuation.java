/*
 * Keeps the state of RecoveredMediasFragment.backfillMissingMediaFiles between suspensions: a
 * context, the latest result and a label. On resume it stores the incoming result, flags the label
 * and calls backfillMissingMediaFiles again with itself, so that method can continue from the step
 * the label records.
 */
package app.recovered;

import android.content.Context;

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment;

@Nd.e_2(c = "com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment", f = "RecoveredMediasFragment.kt", l = {330, 331}, m = "backfillMissingMediaFiles")
public final class BackfillMissingFilesContinuation extends Nd.c_2 {
    public Context context;
    public Object result;
    public int label;
    public final RecoveredMediasFragment fragment;

    public BackfillMissingFilesContinuation(RecoveredMediasFragment fragment, Nd.c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        label |= 0x80000000;
        return RecoveredMediasFragment.backfillMissingMediaFiles(fragment, this);
    }
}
