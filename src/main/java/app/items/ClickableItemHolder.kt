package app.items

/** A list entry and what a tap on it does: [onClick] is called with [item]. */
class ClickableItemHolder(val item: Any?, val onClick: (Any?) -> Unit)
