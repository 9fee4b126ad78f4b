package app

/** The parameter maps of tracked events. */
object MapUtils {
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
