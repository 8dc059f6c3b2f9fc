/*
 * Renders a column node described by a map as a Compose Column. It reads the node's children,
 * vertical arrangement and horizontal alignment through readProperty, and maps those strings to
 * Compose values. It then applies the node's style and actions to the modifier, and renders each
 * child with RenderNode. readProperty looks up a key and falls back to a default when the key is
 * missing. It evaluates "{...}" values and converts them with convertValue before passing them to
 * transformValue.
 */
package app.serverui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import expressions.evaluateExpression

import java.util.LinkedHashMap

object ColumnRenderer {
    @JvmStatic
    @Composable
    fun renderColumn(
        node: LinkedHashMap<Any?, Any?>,
        modifier: Modifier
    ) {
        // A missing key or a value that is not a List both give the empty list, so no children are
        // drawn.
        val children = readProperty<List<Any?>>(
            "children",
            node,
            emptyList()
        )
        val verticalArrangement = readProperty(
            "verticalArrangement",
            node,
            "Top"
        )
        val horizontalAlignment = readProperty(
            "horizontalAlignment",
            node,
            "Start"
        )

        // Matching is case-sensitive, so "center" or any unknown string falls back to
        // Arrangement.Top.
        val arrangement = when (verticalArrangement) {
            "Top" -> Arrangement.Top
            "Bottom" -> Arrangement.Bottom
            "Center" -> Arrangement.Center
            "SpaceBetween" -> Arrangement.SpaceBetween
            "SpaceAround" -> Arrangement.SpaceAround
            "SpaceEvenly" -> Arrangement.SpaceEvenly
            else -> Arrangement.Top
        }

        // Unknown strings fall back to Alignment.Start.
        val alignment = when (horizontalAlignment) {
            "Start" -> Alignment.Start
            "CenterHorizontally" -> Alignment.CenterHorizontally
            "End" -> Alignment.End
            else -> Alignment.Start
        }

        val firstHolder = A0.e()
        val secondHolder = A0.e()
        val styledModifier = applyStyle(modifier, node)
        // remember is keyed on each holder, so a callback is rebuilt only when its holder instance
        // changes.
        val firstCallback = remember(firstHolder) { NodeStateCallback(firstHolder, 0) }
        val secondCallback = remember(secondHolder) { NodeStateCallback(secondHolder, 0) }

        // Style is applied first, then applyActions wraps the styled modifier.
        Column(
            modifier = applyActions(styledModifier, node, firstCallback, secondCallback),
            verticalArrangement = arrangement,
            horizontalAlignment = alignment
        ) {
            Q.a(scopeModifiers.columnModifier(this)) {
                children.forEach { childNode ->
                    RenderNode(childNode)
                }
            }
        }
    }

    // Reads a node property; "{...}" values are evaluated against the node's "variables".
    private inline fun <reified T : Any> readProperty(
        key: String,
        node: LinkedHashMap<Any?, Any?>,
        default: T
    ): T {
        // If the lookup throws, the message is printed and the value is then handled as null.
        val result = runCatching { node[key] }
        val error = result.exceptionOrNull()
        if (error != null) {
            println("Error: ${error.message} - $key")
        }
        var value = result.getOrNull()
        // A key stored with a null value skips this default but still ends as default, because
        // convertValue(null) is null.
        if (value == null && !node.containsKey(key)) {
            value = default
        }
        // For example "{count}" yields the expression "count".
        val resolved: T = if (value is String && value.startsWith("{") && value.endsWith("}")) {
            val expression = value.substring(1, value.length - 1)
            // Expressions containing "#" go to resolveVariable and all others to
            // evaluateExpression.
            val evaluated = if (expression.contains("#")) {
                // Both paths fall back to an empty map when "variables" is not a map.
                resolveVariable(expression, node["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                evaluateExpression(expression, node["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            convertValue<T>(evaluated) ?: default
        } else {
            convertValue<T>(value) ?: default
        }
        // The third argument is true only for keys starting with "gradient".
        return transformValue(resolved, node, key.startsWith("gradient")) as T
    }

    // Numbers are converted when a numeric type is requested, anything else is a safe cast.
    private inline fun <reified T : Any> convertValue(value: Any?): T? = when (T::class) {
        // An Int 3 requested as Float becomes 3.0f, but a String "3" is not parsed, so the cast
        // gives null and readProperty uses the default.
        Float::class -> if (value is Number) value.toFloat() as T else value as? T
        Double::class -> if (value is Number) value.toDouble() as T else value as? T
        // A Double 2.7 requested as Int is truncated to 2.
        Int::class -> if (value is Number) value.toInt() as T else value as? T
        Long::class -> if (value is Number) value.toLong() as T else value as? T
        else -> value as? T
    }
}
