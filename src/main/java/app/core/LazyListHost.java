/*
 * Composable entry point for the list. It asks the composer which of its four arguments changed.
 * When the group must run, it remembers the action as state and renders the list body inside
 * TextStyles.Content, which provides the saveable registry; otherwise it skips. In both cases it
 * registers a Function2Adapter that restarts the call with the same arguments.
 */
package app.core;

import functions.ClickAction;
import lambdas.ComposableLambdas;
import runtime.StateHolder;
import app.room.ComposeStateUtil;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LazyListHost {
    public static final void Content(ClickAction action, Modifier modifier, LazyItemRegistry registry, ListOptions options, Composer composer, int i) {
        androidx.compose.runtime.a_2 composerImpl = composer.g(1055276397);
        // Each argument takes a pair of bits: 4 or 2 for the action, 32 or 16 for the modifier,
        // 256 or 128 for the registry, 2048 or 1024 for the options, using the higher value when
        // the composer check returns true.
        int i2 = (composerImpl.A(action) ? 4 : 2) | i | (composerImpl.H(modifier) ? 32 : 16)
                | (composerImpl.H(registry) ? 256 : 128) | (composerImpl.H(options) ? 2048 : 1024);
        // 1171 is 1+2+16+128+1024. The second argument is false only when exactly the four lower
        // values are set and bit 1 is clear.
        if (composerImpl.s(i2 & 1, (i2 & 1171) != 1170)) {
            StateHolder rememberState = ComposeStateUtil.rememberState(action, composerImpl);
            TextStyles.Content(ComposableLambdas.rememberLambda(-933153643, new androidx.compose.foundation.lazy.layout.b_2(registry, modifier, options, rememberState), composerImpl), composerImpl, 6);
        } else {
            composerImpl.D();
        }
        androidx.compose.runtime.c_2 endRestartGroup = composerImpl.T();
        if (endRestartGroup != null) {
            endRestartGroup.d = new Function2Adapter(action, modifier, registry, options, i);
        }
    }
}
