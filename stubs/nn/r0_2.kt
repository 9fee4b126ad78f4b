// kotlin.collections (MapsKt) under its minified name: b = mapOf(pair).
package nn

object r0_2 {
    @JvmStatic
    fun <K, V> b(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
