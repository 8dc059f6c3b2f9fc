/*
 * Builds a string from '@' and the canonical name of b. It then hands c's entries, the builder, ",
 * ", "(", ")" and e_2.b to z_2.Q and returns the builder's text.
 */
package he;

import Id.z_2;

import java.util.Map;

public final class c_2 implements Wd.a_2 {
    public final Class b;
    public final Map c;

    public c_2(Class b, Map c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        builder.append('@');
        builder.append(b.getCanonicalName());
        z_2.Q((Iterable) c.entrySet(), builder, ", ", "(", ")", e_2.b, 48);
        return builder.toString();
    }
}
