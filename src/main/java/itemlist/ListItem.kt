package itemlist

/**
 * ItemAdapter picks the view type from itemType; unmatched or null types get the base type.
 */
class ListItem(
    val payload: Any?,
    val itemType: AdapterItemExtra,
    val items: List<*>?
)
