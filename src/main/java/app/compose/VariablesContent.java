/*
 * Serves as the restart lambda for VariablesRenderer: when Compose recomposes the scope, invoke
 * calls renderVariables again with the stored variables map and modifier.
 */
package app.compose;

import Hd.G_2;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class VariablesContent implements Wd.p_2 {
    public final Map<String, ? extends Object> $variables;
    public final Y.e_2 $modifier;
    public final VariablesRenderer renderer;

    public VariablesContent(VariablesRenderer variablesRenderer, Map<String, ? extends Object> map, Y.e_2 content, int changed) {
        this.renderer = variablesRenderer;
        this.$variables = map;
        this.$modifier = content;
    }

    @Override // Wd.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj;
        // The flags passed to the renderer come from J7.c_2.r(49), not from the changed value
        // given to the constructor.
        int changedFlags = J7.c_2.r(49);
        this.renderer.renderVariables(this.$variables, this.$modifier, composer, changedFlags);
        return G_2.a;
    }
}
