/*
 * Declares the holder for empty list rows; it adds nothing to ExtraItemHolder1 beyond fixing its
 * binding type.
 */
package app.itemdetails

import app.ui.binding.ItemEmptyBinding
import itemlist.ExtraItemHolder1
import itemlist.ItemClickListener

class EmptyItemViewHolder(itemBinding: ItemEmptyBinding, itemChangedCallback: ItemClickListener) : ExtraItemHolder1(itemBinding, itemChangedCallback) {
}
