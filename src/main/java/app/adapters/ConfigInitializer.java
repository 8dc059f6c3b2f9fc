/*
 * Stateless implementation of several callback interfaces. It accepts non-negative Long values and
 * lists of at least two elements, builds one transport-stream extractor on each request, and calls
 * ew2.a when initialization completes.
 */
package app.adapters;

import extract.StreamExtractor;
import extract.StreamExtractorFactory;

import app.utils.ArraySeq;
import app.utils.ImmutableSeq;

import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import media.TimestampOffset;

import parsers.ParserSpec;

import streams.PayloadReaderFactory;
import streams.TransportStreamExtractor;

import support.Hook;

import yads.ew2;
import yads.l00;

public final class ConfigInitializer implements l00, Hook, Cancelable, StreamExtractorFactory, ValueValidator, ListValidator {
    public final boolean isValid(Object value) {
        // Zero passes, and a null value throws on unboxing.
        return (Long) value >= 0;
    }

    @Override
    public final boolean isValid(List list) {
        // An empty list or a one-element list fails.
        return list.size() >= 2;
    }

    @Override
    public final StreamExtractor[] createExtractors() {
        // A fresh array and extractor are built on every call, so separate callers never share
        // extractor state.
        ParserSpec.Provider source = ParserSpec.Provider.DEFAULT;
        TimestampOffset offset = new TimestampOffset(0L);
        ImmutableSeq.Walker mapper = ImmutableSeq.EMPTY_WALKER;
        ArraySeq formatter = ArraySeq.EMPTY;
        PayloadReaderFactory wrapper = new PayloadReaderFactory(formatter);
        return new StreamExtractor[]{new TransportStreamExtractor(1, source, offset, wrapper)};
    }

    @Override
    public final void onInitializationCompleted() {
        ew2.a();
    }
}
