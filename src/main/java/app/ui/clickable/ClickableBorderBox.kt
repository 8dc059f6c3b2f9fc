/*
 * Builds a button-like row by chaining the caller's modifier, then a clip, background and click
 * handling with the Button role, an optional border, a hand hover icon when enabled, and inner
 * padding. The content then runs with contentColor provided as LocalContentColor. The order of
 * this chain decides what the shape clips, where clicks land and where the padding sits.
 */
package app.ui.clickable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ClickableBorderBox {

    @Composable
    @JvmStatic
    fun clickableBorder(
        onClick: () -> Unit,
        enabled: Boolean,
        shape: Shape,
        backgroundColor: Color,
        contentColor: Color,
        contentPadding: PaddingValues,
        borderColor: Color,
        borderWidth: Dp,
        modifier: Modifier,
        indication: Indication,
        interactionSource: MutableInteractionSource,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        content: @Composable RowScope.() -> Unit
    ) {
        // Order matters here: the clip comes before the background so the fill and the click
        // indication follow the shape, and the padding comes last so it sits inside the border and
        // the clickable area, which makes the padded space clickable too.
        val modifiers = buildList {
            add(
                Modifier.clip(shape)
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    )
            )
            // The border is only drawn when it has a visible width and a color
            if (borderWidth > 0.dp && borderColor.isSpecified) {
                // Added after the clickable, so the border is drawn over the indication; a
                // borderWidth of 0.dp or an unspecified borderColor adds nothing.
                add(Modifier.border(borderWidth, SolidColor(borderColor), shape))
            }
            // A disabled button keeps the default pointer when hovered.
            if (enabled) {
                add(Modifier.pointerHoverIcon(PointerIcon.Hand))
            }
            add(Modifier.padding(contentPadding))
        }
        // Folds the list from left to right with then, which keeps the order the list was built
        // in.
        val baseModifier = Modifier.let { base ->
            var m: Modifier = base
            for (mod in modifiers) m = m.then(mod)
            m
        }
        // The caller's modifier comes first, so its size or outer padding applies outside the
        // clip, border and click area.
        Row(
            modifier = modifier.then(baseModifier),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // Any content that reads LocalContentColor, such as ThemedText called without an
            // explicit color, picks up contentColor.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                content()
            }
        }
    }
}
