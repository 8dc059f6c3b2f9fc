/*
 * Implements h_2: b comes from Hd.k_2.b(i_), h returns this, m delegates to b.getValue(), and u
 * returns hg.e_2.a.
 */
package hg;

public final class t_2 implements h_2 {
    public final Hd.t_2 b;

    public t_2(i_2 i_) {
        b = Hd.k_2.b(i_);
    }

    @Override
    public final h_2 h() {
        return this;
    }

    @Override
    public final m_2 m() {
        return ((h_2) b.getValue()).m();
    }

    @Override
    public final o_2.a_2 u() {
        return hg.e_2.a;
    }
}
