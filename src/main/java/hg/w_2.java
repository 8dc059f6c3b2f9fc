/*
 * Holds two shared Kodein ClassTypeToken constants, one for G_2 and one for Object.
 */
package hg;

import Hd.G_2;

import org.kodein.di.ClassTypeToken;

public final class w_2 {
    public static final ClassTypeToken a = new ClassTypeToken<>(G_2.class);
    public static final ClassTypeToken b = new ClassTypeToken<>(Object.class);
}
