/*
 * Orders either Integers via if0.b or lists of j_2.h_2 by a multi-key chain, selected by kind.
 */
package app.adapters;

import Q6.j_2;

import R7.p_2$a;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import yads.if0;

public final class ComparatorChain implements Comparator {
    public final int kind;

    public ComparatorChain(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return if0.b((Integer)left, (Integer)right);
            default:
                List list = (List) left;
                List list2 = (List) right;
                // The chain receives, in this order, the comparison of both lists' maxima under
                // ModeComparator(1), their sizes, and their maxima under H6.b_2(2); e() yields the
                // final int. Collections.max throws NoSuchElementException for an empty list.
                return p_2$a.f(j_2.h_2.c((j_2.h_2) Collections.max(list, new ModeComparator(1)),
                                (j_2.h_2) Collections.max(list2, new ModeComparator(1))))
                        .a(list.size(), list2.size())
                        .b((j_2.h_2) Collections.max(list, new H6.b_2(2)),
                                (j_2.h_2) Collections.max(list2, new H6.b_2(2)), new H6.b_2(2))
                        .e();
        }
    }
}
