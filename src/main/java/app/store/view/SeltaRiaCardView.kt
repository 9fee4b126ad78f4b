/*
 * Builds a flash-sale card section for the store page and fills its list from the store's items.
 * The constructor inflates the card, hides the browse button, wires the action button and removes
 * the card's corner radius with vertical margins; bindStore then keeps only SeltaRiaItem entries
 * that can still be bought and hands them to a SeltaRiaAdapter.
 */
package app.store.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.flashsale.ui.SeltaRiaAdapter
import app.itemview.ActionClickListener
import util.ViewUtils
import com.app.tgtg.activities.storeview.StoreViewActivity
import app.ui.binding.SeltaRiaFavoriteCardBinding
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemState
import favorites.ActionDispatcher

class SeltaRiaCardView(
    context: StoreViewActivity,
) : StoreSectionView(context) {

    val binding: SeltaRiaFavoriteCardBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = SeltaRiaFavoriteCardBinding.inflate(layoutInflater, this, true)

        binding.btnBrowseBucket.visibility = View.GONE

        val clickListener = ActionClickListener(context, 6, this)
        binding.actionButton.setOnClickListener(clickListener)

        val cardView = binding.cardView
        cardView.radius = 0F

        // The card's layout params are changed in place, so the requestLayout below is what makes
        // the new margins take effect.
        val marginParams = cardView.layoutParams as ViewGroup.MarginLayoutParams

        marginParams.setMargins(0, ViewUtils.dp(16), 0, ViewUtils.dp(16))
        cardView.requestLayout()

        layoutParams = androidx.recyclerview.widget.f1_2(-1, -2)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store

        // only flash sales items that can still be bought
        val items = store.items
            ?.filterIsInstance<SeltaRiaItem>()
            ?.filter { it.itemState == ItemState.AVAILABLE || it.itemState == ItemState.FEW_LEFT }

        // A null item list, or one with no buyable entries, leaves the list without a new adapter.
        if (items.isNullOrEmpty()) {
            return
        }

        val adapter = SeltaRiaAdapter(
            items,
            ActionDispatcher(19, this)
        )

        binding.recyclerView.adapter = adapter
    }

    companion object {
        const val ZERO = 0
    }
}
