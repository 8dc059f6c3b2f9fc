/*
 * Supplies a value chosen by kind: kind 0 returns C_2.b and any other kind returns a new
 * ViewModelState.
 */
package app.compose;

import Id.C_2;

import Q.S_2;

import app.ui.ViewModelState;

import com.talredor.iquitos.mainapp.ui.MainFragment;

public final class FactorySupplier implements Wd.a_2 {
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override // Wd.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading JsonValues.valueCache here makes sure JsonValues is statically
                // initialized before C_2.b is returned.
                S_2 compositionLocal = JsonValues.valueCache;
                return C_2.b;
            default:
                MainFragment.Companion companion = MainFragment.Companion;
                return new ViewModelState();
        }
    }
}
