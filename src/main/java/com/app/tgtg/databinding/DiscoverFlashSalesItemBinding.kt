package com.app.tgtg.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.ui.binding.StoreLogoBinding
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/**
 * The views of layout discover_flash_sales_item: a flash-sale card of a discover bucket (cover
 * image with the countdown overlay and badge, store logo, store and item names, distance, price and
 * favourite icon).
 */
class DiscoverFlashSalesItemBinding(
    val rootView: CardView,
    val card: CardView,
    val space: View,
    val storeCoverImage: ImageView,
    val storeLogo: StoreLogoBinding,
    val overlayText: TextView,
    val overlayBoldText: TextView,
    val badgeText: TextView,
    val storeName: TextView,
    val itemName: TextView,
    val distance: TextView,
    val price: TextView,
    val favIcon: FavoriteIconView,
) : m5.a_2 {
    override val root: View get() = rootView

    companion object {
        /** Inflates the card for [parent] without attaching it (the RecyclerView adds it). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DiscoverFlashSalesItemBinding =
            bind(inflater.inflate(R.layout.discover_flash_sales_item, parent, false))

        @JvmStatic
        fun bind(view: View): DiscoverFlashSalesItemBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DiscoverFlashSalesItemBinding(
                view as CardView,
                view,
                find(R.id.space),
                find(R.id.store_cover_image),
                StoreLogoBinding.bind(find(R.id.flash_sales_logo)),
                find(R.id.collect_within_title),
                find(R.id.collect_timer),
                find(R.id.badgeText),
                find(R.id.storeName),
                find(R.id.bagName),
                find(R.id.distance),
                find(R.id.price),
                find(R.id.fav_icon),
            )
        }
    }
}
