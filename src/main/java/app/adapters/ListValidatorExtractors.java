/*
 * Stateless set of callbacks plus two StringBuilder helpers. It cancels scene transitions, builds
 * an instance through AbtRegistrar.a and supplies extractors from ln3.a. It also accepts
 * non-negative Long values and non-empty lists.
 */
package app.adapters;

import transitions.SceneTransition;

import com.google.firebase.abt.component.AbtRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import components.ComponentLookup;
import components.InstanceFactory;

import java.util.List;

import yads.ln3;
import yads.mq0;
import yads.rq0;

public final class ListValidatorExtractors implements rq0, SceneTransition.EventSender, InstanceFactory, ValueValidator, ListValidator {
    /**
     * Changes the builder in place and returns all of its text, not only the appended part. For
     * example, a builder holding "id=" with 5 and ';' returns "id=5;".
     */
    public static String appendLongAndChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Appends the four strings in the given order, changing the builder in place and returning
     * nothing.
     */
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override
    public final void send(SceneTransition.Observer observer, SceneTransition transition, boolean flag) {
        // The flag argument does not affect the call; every send reports a cancel to the observer.
        observer.onTransitionCancel(transition);
    }

    @Override
    public final Object create(ComponentLookup container) {
        return AbtRegistrar.a(container);
    }

    @Override
    public final mq0[] createExtractors_3() {
        return ln3.a();
    }

    @Override
    public final boolean isValid(Object obj) {
        return (Long) obj >= 0;
    }

    @Override
    public final boolean isValid(List list) {
        return list.size() >= 1;
    }
}
