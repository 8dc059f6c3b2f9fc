/*
 * Runnable carrying two objects and a mode that picks one of five calls to make with them when
 * run. Modes 0, 1 and 3 each pass the pair to a different call, mode 2 finishes a scheduler job,
 * and any other mode sends the second object as a String to t2_2.K.
 */
package app.adapters;

import android.app.job.JobParameters;

import com.applovin.impl.f6_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.t2_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import yads.at1;
import yads.eo2;
import yads.m82;
import yads.o82;

public final class DispatchRunnable2 implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                at1.a((at1) first, (eo2) second);
                return;
            case 1:
                ((o82) first).a((m82) second);
                return;
            case 2:
                int i = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                return;
            case 3:
                f6_2.e((f6_2) first, (MaxErrorImpl) second);
                return;
            default:
                t2_2.K((l2_2) first, (String) second);
        }
    }
}
