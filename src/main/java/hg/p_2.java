/*
 * Generic holder of a final kg.i_2 and a final string b.
 */
package hg;

public class p_2<C, A, T> {
    public final kg.i_2<C, A, T> a;
    public final String b;

    public p_2(kg.i_2<C, A, T> a, String b) {
        this.a = a;
        this.b = b;
    }
}
