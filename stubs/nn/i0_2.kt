// kotlin.collections' EmptyList under its minified name: b = the empty list (a text's placeholders in app/actions).
package nn

object i0_2 {
    @JvmField
    val b: List<Nothing> = emptyList()
}
