// Stand-in for the minified androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap (e0.s_2): b(index) = the
// key of an item, c(key) = its index (-1 when no item has it).
package e0

interface s_2 {
    fun b(index: Int): Any?

    fun c(key: Any): Int
}
