/*
 * Enum with two scale modes, FILL and FIT.
 */
package size

enum class Scale {
  FILL, FIT
}
