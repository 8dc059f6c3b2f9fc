package app.graphics;

import android.content.Context;

import com.telriro.premiumhelper.toto.TotoServiceRepository;

import functions.Function1;

/**
 * Function selected by {@code kind}: a constant scale for a context, or
 * mapping of a throwable through {@link TotoServiceRepository}.
 */
public final class TotoErrorMapper implements Function1 {
    public final int kind;
    public TotoErrorMapper(int kind) {
        this.kind = kind;
    }
    @Override public Object invoke(Object input) {
        // Any kind other than 0 expects a Throwable.
        switch (kind) {
        case 0: {
            Context context = (Context) input;
            // The context is ignored; kind 0 always gives 1.0.
            return 1.0f;
        }
        default: {
            return TotoServiceRepository.a((Throwable) input);
        }
        }
    }
}
