// Stand-in for the minified choice callback dd.g_2: a(item) = the item chosen from a list.
package dd

fun interface g_2 {
    fun a(item: Any?)
}
