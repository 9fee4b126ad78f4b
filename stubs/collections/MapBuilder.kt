// Stand-in for kotlin.collections' mapOf on a single pair, as the minified callers name it (the Browse tab's
// sold-out switch tracks its action with it).
package collections

object MapBuilder {
    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}
