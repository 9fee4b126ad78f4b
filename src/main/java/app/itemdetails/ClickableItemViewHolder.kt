/*
 * A list row holder whose bind ignores the ListItem it is given. On every bind it installs a new
 * click handler on the binding's button, built from this holder. That handler can reach the list
 * callback through listener.
 */
package app.itemdetails

import app.ui.binding.BindingBase
import com.adyen.checkout.qrcode.b_2
import itemlist.CallbackItemHolder
import itemlist.ItemClickListener
import itemlist.ListItem

internal class ClickableItemViewHolder(itemBinding: BindingBase, itemChangedCallback: ItemClickListener) : CallbackItemHolder(itemBinding, itemChangedCallback) {
    private val binding = itemBinding
    private val callback = itemChangedCallback

    /** The list's callback, told when the button is tapped. */
    val listener: ItemClickListener get() = callback

    override fun bind(listItem: ListItem?) {
        binding.button.setOnClickListener(b_2(15, this))
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
