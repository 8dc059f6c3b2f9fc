/*
 * Abstract base whose a and b return null by default and whose c returns ed.e_2.c. The nested a_2
 * and d_2 add a d returning a byte array or an io.ktor f_2, and e_2's d returns an Object. c_3
 * adds nothing, and b_2 overrides all three methods with bodies that throw NullPointerException.
 */
package hd;

import ed.j_2;

import io.ktor.utils.io.f_2;

public abstract class c_2 {
    public Long a() {
        return null;
    }

    public ed.d_2 b() {
        return null;
    }

    public j_2 c() {
        j_2.a.getClass();
        return ed.e_2.c;
    }

    public abstract static class a_2 extends c_2 {
        public abstract byte[] d();
    }

    public abstract static class b_2 extends c_2 {
        @Override
        public final Long a() {
            throw null;
        }

        @Override
        public final ed.d_2 b() {
            throw null;
        }

        @Override
        public final j_2 c() {
            throw null;
        }
    }

    public abstract static class c_3 extends c_2 {}

    public abstract static class d_2 extends c_2 {
        public abstract f_2 d();
    }

    public abstract static class e_2 extends c_2 {
        public abstract Object d();
    }
}
