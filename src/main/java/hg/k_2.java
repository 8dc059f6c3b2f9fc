/*
 * Interface exposing an h_2 through h and an o_2.a_2 through u.
 */
package hg;

public interface k_2 {
    h_2 h();

    o_2.a_2 u();
}
