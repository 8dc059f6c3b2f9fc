/*
 * Groups several small callbacks chosen by interface and kind. They are a reflective loader for
 * the no-argument constructor of the media3 MIDI extractor, a condition that always returns true,
 * and a validator for strings or fractions.
 */
package app.splash;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.parser.ValueValidator;

import java.lang.reflect.Constructor;

public final class MidiExtractorLoader implements u1.b_2.c_2, H2.k_2.a_2.a_3, ValueValidator {
    public final int kind;

    public MidiExtractorLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Fails an assertion whose message is prefix, then value, then suffix; for example 5, "a", "b"
     * gives "a5b".
     */
    public static void reportFailure(long value, String prefix, String suffix) {
        Assert.fail(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    @Override // H2.k_2.a_2.a_3
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(H2.n_2.class).getConstructor(new Class[0]);
    }

    @Override // u1.b_2.c_2
    public boolean b() {
        return true;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object value) {
        switch (this.kind) {
            case 3:
                // Kind 3 accepts any string of at least one character.
                return ((String) value).length() >= 1;
            default:
                // Other kinds accept a Double from 0.0 to 1.0 inclusive. NaN fails both
                // comparisons and is rejected.
                return ((Double) value).doubleValue() >= 0.0d && ((Double) value).doubleValue() <= 1.0d;
        }
    }
}
