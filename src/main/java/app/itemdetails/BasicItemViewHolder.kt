/*
 * Wraps a simple-item binding in an ExtraItemHolder2 and exposes that same binding publicly as
 * binding.
 */
package app.itemdetails

import app.ui.binding.ItemSimpleBinding
import itemlist.ExtraItemHolder2
import itemlist.ItemClickListener

class BasicItemViewHolder(itemBinding: ItemSimpleBinding, itemChangedCallback: ItemClickListener) : ExtraItemHolder2(itemBinding, itemChangedCallback) {

    val binding = itemBinding

}
