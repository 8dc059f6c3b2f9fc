/*
 * Two-value enum separating exact from inexact precision.
 */
package size

enum class Precision {
  EXACT, INEXACT
}
