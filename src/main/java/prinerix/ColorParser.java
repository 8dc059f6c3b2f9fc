/*
 * Converts "#"-prefixed hex color strings into packed color longs. It also accepts a "#A|#B" dual
 * form. parseHexColor expands 3-, 4-, 6- and 8-digit input to eight ARGB hex digits before
 * parsing. parseColorPair decides which half of a dual value to use. parseColorOrDefault wraps
 * parsing so that a failure gives ColorValue.DEFAULT_COLOR instead of an exception.
 */
package prinerix;

import core.ErrorCatcher;
import core.ResultUnwrapper;

import util.ModifierFactory;

import checks.RadixCheck;

import graphics.ColorValue;

import java.util.List;

import strings.StringBasics;
import strings.StringSearch;

public final class ColorParser {
    public static final long parseHexColor(String hexInput) {
        // Only one leading '#' is removed. Input without '#' is accepted here as well.
        String hex = StringSearch.removePrefix(hexInput, "#");
        int len = hex.length();
        String argb;
        // Each digit is doubled, so "F0A" becomes "FFFF00AA" with opaque alpha added. In the
        // 4-digit form the first digit is alpha, so "8F0A" becomes "88FF00AA".
        if (len == 3) {
            argb = "FF" + StringBasics.repeat(2, String.valueOf(hex.charAt(0))) + StringBasics.repeat(2, String.valueOf(hex.charAt(1))) + StringBasics.repeat(2, String.valueOf(hex.charAt(2)));
        } else if (len == 4) {
            argb = StringBasics.repeat(2, String.valueOf(hex.charAt(0))) + StringBasics.repeat(2, String.valueOf(hex.charAt(1))) + StringBasics.repeat(2, String.valueOf(hex.charAt(2))) + StringBasics.repeat(2, String.valueOf(hex.charAt(3)));
        } else if (len == 6) {
            argb = "FF" + hex;
        } else if (len == 8) {
            argb = hex;
        } else {
            throw new IllegalArgumentException("Invalid hex color format: " + hexInput);
        }
        RadixCheck.check(16);
        // Eight hex digits fit within a long without overflow. Any character that is not a hex
        // digit makes parseLong throw NumberFormatException.
        return ModifierFactory.colorOf(Long.parseLong(argb, 16));
    }

    public static final long parseColorOrDefault(String hexInput, boolean useSecond) {
        long color;
        Object result;
        // Every Throwable raised during parsing is captured into result rather than passed to the
        // caller.
        try {
            ColorValue value = new ColorValue(parseColorPair(hexInput, useSecond));
            result = value;
        } catch (Throwable e) {
            result = ErrorCatcher.catchError(e);
        }
        // A non-null unwrapValue marks the failure path. The input is printed and the default
        // color is used in place of the cast.
        if (ResultUnwrapper.unwrapValue(result) != null) {
            Object message = "Failed to resolve color: " + hexInput;
            System.out.println(message);
        }
        if (ResultUnwrapper.unwrapValue(result) == null) {
            color = ((ColorValue) result).value;
        } else {
            color = ColorValue.DEFAULT_COLOR;
        }
        return color;
    }

    public static final long parseColorPair(String hexInput, boolean useSecond) {
        long color;
        List pair;
        // Both conditions must hold. A string containing '|' but not starting with '#' falls
        // through to the error branch below.
        if (StringBasics.startsWith(hexInput, "#", false) && StringSearch.contains(hexInput, "|", false)) {
            pair = StringSearch.split(hexInput, new String[]{"|"});
            // For example, "#FFF|#000" splits into two parts, while "#FFF|#000|#111" splits into
            // three and is rejected.
            if (pair.size() != 2) {
                throw new IllegalArgumentException("Invalid dual color format (expected #COLOR|#COLOR): " + hexInput);
            }
            // Both halves are parsed even though only one is returned, so an invalid unused half
            // still throws.
            color = parseHexColor((String) pair.get(0));
            long color2 = parseHexColor((String) pair.get(1));
            if (useSecond) {
                color = color2;
            }
        } else if (StringBasics.startsWith(hexInput, "#", false)) {
            color = parseHexColor(hexInput);
        } else {
            throw new IllegalArgumentException("Invalid color format: " + hexInput);
        }
        return color;
    }
}
