/*
 * Comparator whose mode picks the ordering. Mode 0 compares a13 values through b13.a, and any
 * other mode compares Ranker.Candidate values with that type's static compare.
 */
package app.adapters;

import ranking.Ranker;

import java.util.Comparator;

import yads.a13;
import yads.b13;

public final class SwitchComparator implements Comparator {
    public final int mode;

    public SwitchComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                return b13.a((a13) obj, (a13) obj2);
            default:
                return Ranker.Candidate.compare((Ranker.Candidate) obj, (Ranker.Candidate) obj2);
        }
    }
}
