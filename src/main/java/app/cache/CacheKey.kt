/*
 * Gives cache keys value equality by their cacheKey string alone, so instances of different
 * subclasses with the same string are equal and hash alike.
 */
package app.cache

abstract class CacheKey {
    /** Key string used for caching. */
    abstract val cacheKey: String

    abstract fun createValue(): Any

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && cacheKey == other.cacheKey
    }

    final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun toString(): String {
        return "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
    }
}
