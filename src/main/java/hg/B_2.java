/*
 * Subclass of Ef.h_2 whose constructor just calls super with 0.
 */
package hg;

public final class B_2 extends Ef.h_2 {
    public B_2() {
        super(0);
    }
}
