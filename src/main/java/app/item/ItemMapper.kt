package app.item

/** Small mapping helpers for item data. */
object ItemMapper {

    /** A one-element list holding [value] (e.g. a single tag shown in place of an item's tags). */
    @JvmStatic
    fun <T> wrapInList(value: T): List<T> = listOf(value)
}
