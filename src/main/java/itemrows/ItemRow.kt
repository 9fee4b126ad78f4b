package itemrows

import com.app.tgtg.model.remote.item.response.BasicItem

/** One item row of a list, with what a tap on its favourite heart does. */
class ItemRow(
    val item: BasicItem,
    val onFavoriteClick: (BasicItem) -> Unit,
)
