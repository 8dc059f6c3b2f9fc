/*
 * Interface whose a maps an h_2.d_2 and an Object to n_2.
 */
package hg;

public interface m_2 {
    n_2 a(h_2.d_2 p0, Object p1);

    interface a_2 {}
}
