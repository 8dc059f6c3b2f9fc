/*
 * Pairs a width and a height Dimension with value-based equality. ZERO is built from
 * Dimension.Original on both axes.
 */
package size

class Size(val width: Dimension, val height: Dimension) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Size) return false

    return width == other.width && height == other.height
  }

  override fun hashCode(): Int {
    var result = width.hashCode()
    // Combines both dimensions with the multiplier 31, so sizes that are equal under equals hash
    // alike.
    result = 31 * result + height.hashCode()
    return result
  }

  override fun toString(): String {
    return "Size(width=$width, height=$height)"
  }

  companion object {
    @JvmField val ZERO = Size(Dimension.Original, Dimension.Original)
  }
}
