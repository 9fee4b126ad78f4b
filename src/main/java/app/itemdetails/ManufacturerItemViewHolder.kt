/*
 * Binds one list row holding up to four item cards, taking its items, binding and callback from a
 * ManufacturerItemState. Each position maps to a card slot; a null item hides its card, while a
 * non-null item fills in the image, name, price, click handler and Compose content. Every bound
 * card's root view is recorded under its item id, and the collected map is then handed to the
 * PromotionFragment. An empty bind does nothing.
 */
package app.itemdetails

import android.view.View
import app.ui.binding.ItemGalleryBinding as ManufacturerItemListBinding
import app.itemview.ActionClickListener
import app.ui.screens.ScreenContent
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import composables.ComposableLambdas
import util.ViewUtils
import itemlist.ExtraItemHolder3
import itemlist.ItemClickListener
import itemlist.ListItem
import logging.Logger2

internal class ManufacturerItemViewHolder(
    private val itemBinding: ManufacturerItemListBinding,
    private val itemChangedCallback: ItemClickListener,
) : ExtraItemHolder3(itemBinding, itemChangedCallback) {

    override fun bindEmpty() {}

    override fun bind(item: ListItem?) {
        val state = ManufacturerItemState(item?.items, itemBinding, itemChangedCallback)
        val viewMap = state.cacheValue

        // Index 0 to 3 picks item1 to item4, and any other index binds item1.
        state.items?.forEachIndexed { index, manufacturerItem ->
            val listBinding = state.itemBindingValue
            val binding = when (index) {
                0 -> listBinding.item1
                1 -> listBinding.item2
                2 -> listBinding.item3
                3 -> listBinding.item4
                else -> {
                    listBinding.item1
                }
            }
            val rootView = binding!!.root
            if (manufacturerItem != null) {
                rootView.visibility = View.VISIBLE
                val imageUrl = manufacturerItem.information.coverPicture.currentUrl
                val coverImageView = binding.ivStoreCoverImage
                // Holder views are reused across rows, so the cover is cleared before the new
                // image loads.
                ViewUtils.clear(coverImageView)
                ViewUtils.loadImage(imageUrl, coverImageView)

                val context = rootView.context
                // A detached view with no context gets an empty name. A null or empty item name
                // falls back to the default name string.
                val itemName = if (context == null) {
                    Logger2.log("context null, returning empty name")
                    ""
                } else {
                    val name = (manufacturerItem as BasicItem).information.name
                    if (name.isNullOrEmpty()) context.getString(R.string.item_view_default_item_name) else (manufacturerItem as BasicItem).information.name!!
                }

                binding.nameView.text = itemName
                val priceInfo = manufacturerItem.information.displayPrice
                val formattedPrice = ViewExtensions.formatPrice(priceInfo, 1)
                binding.priceView.text = formattedPrice

                rootView.setOnClickListener(ActionClickListener(state, 3, manufacturerItem))

                val basicItem = manufacturerItem as BasicItem
                val itemId = basicItem.information.itemId
                // The map is keyed by item id, so two cards with the same id keep only the later
                // root view.
                viewMap.put(itemId, rootView)

                binding.composeView.setContent(
                    ComposableLambdas.composableLambda(ScreenContent(13, manufacturerItem), true, 1289728234)
                )
            } else {
                rootView.visibility = View.GONE
            }
        }

        // The callback must be the PromotionFragment, because it is cast before receiving the
        // collected card views.
        state.callbackValue?.let {
            (it as PromotionFragment).putItemViews(viewMap)
        }
    }
}
