package com.app.tgtg.listeners

import app.list.ListRow

/** Told about a tap on a whole row of a list. */
fun interface ItemClickListener {
    fun onItemClick(item: ListRow)
}
