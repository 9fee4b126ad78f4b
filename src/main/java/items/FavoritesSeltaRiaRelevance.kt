package items

import com.app.tgtg.model.remote.item.response.BasicItem

/** A favourite is relevant while it has food for sale (the Favourites tab's first page flags whether any has). */
fun isRelevant(item: BasicItem): Boolean = item.itemsAvailable > 0
