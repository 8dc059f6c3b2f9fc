/*
 * Another Ef.h_2 subclass whose constructor only supplies 0 to super.
 */
package hg;

public final class y_2 extends Ef.h_2 {
    public y_2() {
        super(0);
    }
}
