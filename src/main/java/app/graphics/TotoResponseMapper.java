package app.graphics;

import android.content.Context;

import androidx.compose.ui.layout.t_2;

import com.telriro.premiumhelper.toto.TotoApiResponse;
import com.telriro.premiumhelper.toto.TotoServiceRepository;

import functions.Function1;

import reporting.ErrorReport;

/**
 * Function selected by {@code kind}: the display density of a context, a
 * constant result for a layout scope, or mapping of a response through
 * {@link TotoServiceRepository}.
 */
public final class TotoResponseMapper implements Function1 {

    public final int kind;

    public TotoResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override public Object invoke(Object input) {
        // Any kind other than 0 or 1 expects a TotoApiResponse.
        switch (kind) {
        case 0: {
            Context context = (Context) input;
            // Density is read again on each call rather than cached.
            return context.getResources().getDisplayMetrics().density;
        }
        case 1: {
            t_2.a_2 scope = (t_2.a_2) input;
            // The scope is not used; kind 1 always returns ErrorReport.INSTANCE.
            return ErrorReport.INSTANCE;
        }
        default: {
            TotoApiResponse response = (TotoApiResponse) input;
            return TotoServiceRepository.b(response);
        }
        }
    }
}
