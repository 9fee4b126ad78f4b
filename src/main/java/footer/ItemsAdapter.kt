package footer

import app.list.ListRow

/** The loading footer block of a list: empty, or one loading row while a page is on its way. */
class ItemsAdapter : wm.a_2<ListRow>() {

    /** Removes the footer rows. */
    fun clear() = b()

    companion object {
        /** A new empty footer. */
        @JvmStatic
        fun items(): ItemsAdapter = ItemsAdapter()
    }
}
