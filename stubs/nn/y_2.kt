// kotlin.collections (CollectionsKt) under its minified name: c = mutableListOf, f = listOf.
package nn

object y_2 {
    @JvmStatic
    fun <T> c(vararg elements: T): MutableList<T> = mutableListOf(*elements)

    @JvmStatic
    fun <T> f(vararg elements: T): List<T> = listOf(*elements)
}
