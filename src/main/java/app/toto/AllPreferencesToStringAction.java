/*
 * Builds a text dump of every entry in the repository's preferences map, one line per entry.
 * create copies the repository reference into a new instance for the given continuation, and
 * invoke runs that copy's invokeSuspend. The lines come out in whatever order the returned map's
 * entrySet yields, and an empty map produces no lines.
 */
package app.toto;

import Hd.G_2;
import Hd.r_2;

import Nd.i_2;

import Wd.p_2;

import java.util.Map;

import rf.E_2;

@Nd.e_2(c = "com.telriro.premiumhelper.configuration.toto.TotoConfigRepository$allPreferencesToString$2", f = "TotoConfigRepository.kt", l = {}, m = "invokeSuspend")
public final class AllPreferencesToStringAction extends i_2 implements p_2 {
    public final TotoConfigRepository repository;

    public AllPreferencesToStringAction(TotoConfigRepository repository, Ld.e_2<? super AllPreferencesToStringAction> continuation) {
        super(2, (Ld.e_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Ld.e_2<G_2> create(Object obj, Ld.e_2<?> continuation) {
        return (Ld.e_2<G_2>) (Ld.e_2) new AllPreferencesToStringAction(this.repository, (Ld.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AllPreferencesToStringAction) (Object) create((E_2) scope, (Ld.e_2) continuation)).invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r_2.b(obj);
        // One "key : value" line per stored preference
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : this.repository.preferences.getAll().entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // String concatenation prints a null value as "null", and key "a" with value 5 gives
            // "a : 5" followed by a newline.
            sb.append(key + " : " + value);
            sb.append('\n');
        }
        return sb.toString();
    }
}
