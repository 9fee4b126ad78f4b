package itemlist

/**
 * ItemAdapter picks the view type from itemType; unmatched or null types get the base type.
 */
class ListItem(
    val payload: Any?,
    val itemType: AdapterItemExtra,
    val items: List<*>?
) {
    /** The row's data (the same as [payload]). */
    val data: Any? get() = payload
}
