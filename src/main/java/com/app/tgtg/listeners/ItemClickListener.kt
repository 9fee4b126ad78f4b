package com.app.tgtg.listeners

import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow

/** Told about a tap on a whole row of a list. */
fun interface ItemClickListener {
    fun onItemClick(item: ListRow)

    /** The tap with the list's [adapter] and the row's [position]; by default only the row is told. */
    fun onItemClick(adapter: RecyclerView.Adapter<*>, item: ListRow, position: Int) = onItemClick(item)
}
