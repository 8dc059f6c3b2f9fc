/*
 * Renders content with a variables map provided through JsonValues.valueCache, as a restartable
 * Compose group.
 */
package app.compose;

import Hd.o_2;

import Id.L_2;

import Q.C_2;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class VariablesRenderer {
    public static final VariablesRenderer INSTANCE = new VariablesRenderer();

    public final void renderVariables(Map<String, ? extends Object> map, Y.e_2 content, Composer composer, int changed) {
        androidx.compose.runtime.a_2 restartGroup = composer.g(-1225140388);
        // Adds 4 when the map differs from the last composition and 2 when it is unchanged, then
        // ORs in the caller's flags.
        int dirty = (restartGroup.A(map) ? 4 : 2) | changed;
        // The body runs unless the flags show nothing changed and skipping is allowed; otherwise
        // D() reuses the earlier output.
        if (restartGroup.s(dirty & 1, (dirty & 19) != 18)) {
            C_2.a(JsonValues.valueCache.b(L_2.i(new o_2<>("variables", map))), content, restartGroup, 56);
        } else {
            restartGroup.D();
        }
        androidx.compose.runtime.c_2 scope = restartGroup.T();
        if (scope != null) {
            // Registers a restart lambda so that this scope can recompose with the same arguments.
            scope.d = new VariablesContent(this, map, content, changed);
        }
    }
}
