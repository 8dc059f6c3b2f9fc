package app.graphics;

import bytes.ByteString;

/**
 * Byte sequences used to detect SVG content.
 */
public final class SvgTags {
    /** Start of an SVG root element. */
    public static final ByteString svgStartTag;
    /** Start of any tag. */
    public static final ByteString tagStart;

    static {
        ByteString empty = ByteString.EMPTY;
        // For these ASCII strings, UTF-8 gives one byte per character.
        svgStartTag = ByteString.Companion.encodeUtf8("<svg");
        tagStart    = ByteString.Companion.encodeUtf8("<");
    }
}
