/*
 * Extends p_2 by also keeping an lg.l value in c.
 */
package hg;

public final class q_2<C, A, T> extends p_2<C, A, T> {
    public final lg.l c;

    public q_2(kg.i_2 i_, String s, lg.l c) {
        super(i_, s);
        this.c = c;
    }
}
