/*
 * Interface pairing a lookup by Kodein JVMTypeToken with b, which returns another f_2.
 */
package hg;

import org.kodein.di.JVMTypeToken;

public interface f_2 {
    Object a(JVMTypeToken p0);

    f_2 b();
}
