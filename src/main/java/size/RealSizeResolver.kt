/*
 * Resolves immediately to a fixed size. Equality, hash code and string form depend only on that
 * size, so resolvers with equal sizes are interchangeable as map keys.
 */
package size

/**
 * A [SizeResolver] that always returns the same [size].
 */
class RealSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolveSize(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false

        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}
