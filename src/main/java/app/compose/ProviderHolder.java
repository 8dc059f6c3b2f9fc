/*
 * Holds one shared v_2 instance, built once by w_2.a when the class is initialized.
 */
package app.compose;

import A.u0_2;

import Mf.v_2;
import Mf.w_2;

public final class ProviderHolder {
    public static final v_2 provider = w_2.a(new u0_2(2));
}
