/*
 * Both V_2 methods, a and b, do nothing here, and subclasses may override them.
 */
package hg;

import view.walk.V_2;

public class d_2 implements V_2 {
    @Override
    public void a() {}

    @Override
    public void b() {}
}
