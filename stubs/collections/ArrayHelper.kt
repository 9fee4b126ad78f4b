// Stand-in for kotlin.collections' asList on an array, as a Java caller names it.
package collections

object ArrayHelper {
    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.asList()
}
