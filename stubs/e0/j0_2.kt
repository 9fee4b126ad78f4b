// Stand-in for the minified androidx.compose.foundation.lazy.layout.LazySaveableStateHolder (e0.j0_2): the saved
// states of lazy items by key; c() = performSave, the map of what is kept.
package e0

class j0_2(restored: Map<String, List<Any?>>? = null) {
    private val saved: MutableMap<String, List<Any?>> = LinkedHashMap(restored ?: emptyMap())

    fun c(): Map<String, List<Any?>> = LinkedHashMap(saved)
}
