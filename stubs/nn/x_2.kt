// Stand-in for the minified kotlin.collections helper nn.x_2: b = listOf(element).
package nn

object x_2 {
    @JvmStatic
    fun <T> b(element: T): List<T> = listOf(element)
}
