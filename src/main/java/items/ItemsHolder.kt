package items

import app.list.ListRow

/** Read access to the rows of one block of a list. */
class ItemsHolder(private val block: wm.a_2<ListRow>) {
    val adapterItems: List<ListRow>
        get() = block.c.b
}
