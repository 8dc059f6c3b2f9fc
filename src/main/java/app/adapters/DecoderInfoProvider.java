/*
 * Implements ok1 by forwarding the string and both flags unchanged to wk1.a, letting its rk1
 * exception propagate.
 */
package app.adapters;

import java.util.List;

import yads.ok1;
import yads.rk1;
import yads.wk1;

public final class DecoderInfoProvider implements ok1 {
    @Override
    public final List getDecoderInfos(String str, boolean firstFlag, boolean secondFlag) throws rk1 {
        return wk1.a(str, firstFlag, secondFlag);
    }
}
