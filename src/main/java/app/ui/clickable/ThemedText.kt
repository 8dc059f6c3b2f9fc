/*
 * Draws plain or annotated text in the given TextStyle, overlaid with the explicit arguments.
 * mergeThemed resolves the overlay, and for the color it falls back to LocalContentColor before
 * the style's own color. Both composables pass the merged style to BasicText with soft wrapping
 * turned off. Parameters that default to the style's own values leave those values unchanged.
 */
package app.ui.clickable

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

object ThemedText {

    @Composable
    @JvmStatic
    fun themedText(
        text: String,
        modifier: Modifier,
        style: TextStyle,
        textAlign: TextAlign,
        lineHeight: TextUnit,
        fontSize: TextUnit = style.fontSize,
        letterSpacing: TextUnit = style.letterSpacing,
        fontWeight: FontWeight? = style.fontWeight,
        color: Color,
        fontFamily: FontFamily? = style.fontFamily,
        minLines: Int = 1,
        maxLines: Int,
        overflow: TextOverflow
    ) {
        // fontSize, letterSpacing, fontWeight and fontFamily default to the style's values, so
        // when a caller omits them the merge keeps the style's settings.
        val effective = style.mergeThemed(
            textAlign = textAlign,
            fontSize = fontSize,
            color = color,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        )
        // With softWrap false, lines break only at explicit newlines, so maxLines counts those
        // lines and overflow handles text wider than the available space.
        BasicText(
            text = text,
            modifier = modifier,
            style = effective,
            overflow = overflow,
            softWrap = false,
            maxLines = maxLines,
            minLines = minLines
        )
    }

    @Composable
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString,
        modifier: Modifier,
        style: TextStyle,
        textAlign: TextAlign,
        fontSize: TextUnit = style.fontSize,
        letterSpacing: TextUnit = style.letterSpacing,
        fontWeight: FontWeight? = style.fontWeight,
        color: Color,
        lineHeight: TextUnit,
        fontFamily: FontFamily? = style.fontFamily,
        minLines: Int = 1,
        maxLines: Int,
        overflow: TextOverflow
    ) {
        // Same merge as themedText; the span styles inside the AnnotatedString still apply on top
        // of this base style.
        val effective = style.mergeThemed(
            textAlign = textAlign,
            fontSize = fontSize,
            color = color,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        )
        // Same BasicText settings as themedText, so the two render alike apart from the spans.
        BasicText(
            text = text,
            modifier = modifier,
            style = effective,
            overflow = overflow,
            softWrap = false,
            maxLines = maxLines,
            minLines = minLines
        )
    }

    /**
     * Takes the first specified value of each attribute: the explicit argument first,
     * then (for the color) the ambient content color, then this style's own value.
     */
    @Composable
    @JvmStatic
    fun TextStyle.mergeThemed(
        textAlign: TextAlign,
        fontSize: TextUnit,
        color: Color,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        lineHeight: TextUnit,
        letterSpacing: TextUnit
    ): TextStyle {
        // For example, an unspecified color with LocalContentColor red and a blue style gives red,
        // because the ambient color wins over the style's own. The result is unspecified only when
        // all three are unspecified.
        val mergedColor = listOf(
            color,
            LocalContentColor.current,
            this.color
        ).firstOrNull { it.isSpecified } ?: Color.Unspecified

        // TextAlign is checked against TextAlign.Unspecified directly, rather than through
        // isSpecified as the other values are.
        val mergedAlign = listOf(
            textAlign,
            this.textAlign
        ).firstOrNull { it != TextAlign.Unspecified } ?: TextAlign.Unspecified

        // With the default argument, the first entry already equals this.fontSize, so the fallback
        // only matters when a caller passes TextUnit.Unspecified explicitly.
        val mergedFontSize = listOf(
            fontSize,
            this.fontSize
        ).firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

        // lineHeight has no default, so passing TextUnit.Unspecified keeps the style's own value;
        // a style at 20.sp stays at 20.sp.
        val mergedLineHeight = listOf(
            lineHeight,
            this.lineHeight
        ).firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

        val mergedLetterSpacing = listOf(
            letterSpacing,
            this.letterSpacing
        ).firstOrNull { it.isSpecified } ?: TextUnit.Unspecified

        // fontWeight and fontFamily are copied as given with no fallback, so passing null
        // explicitly clears the style's value instead of keeping it.
        return copy(
            color = mergedColor,
            fontSize = mergedFontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = mergedLetterSpacing,
            textAlign = mergedAlign,
            lineHeight = mergedLineHeight
        )
    }
}
