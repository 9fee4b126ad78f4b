/*
 * Shows a store's street address as one section of the store view and reacts to a tap on it. The
 * constructor inflates the address layout, checks that each required child exists, wraps the
 * children in a binding and sizes the section for a RecyclerView. bindStore then fills in the
 * address and sets the tap handler.
 */
package app.store.view

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CallbackDispatcher
import app.ui.binding.MultiLayoutBinding
import app.util.setOnClick
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation

class StoreAddressView(context: StoreViewActivity) : StoreSectionView(context) {

    private val binding: MultiLayoutBinding

    init {
        // Inflated without attaching, so the view is added to this section once, by addView below.
        val view = LayoutInflater.from(context).inflate(R.layout.store_view_address, this, false)
        addView(view)
        // Fails like generated view binding code when a child view is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // A lookup that returns null ends construction through missingView with the resource name,
        // so a layout that lacks one of these children fails at creation, not at bind.
        val directionsBtn = qj.b_2.P(view, R.id.directionsBtn) as ConstraintLayout?
            ?: missingView(R.id.directionsBtn)
        val ivAddress = qj.b_2.P(view, R.id.ivAddress) as ImageView?
            ?: missingView(R.id.ivAddress)
        val tvAddress = qj.b_2.P(view, R.id.tvAddress) as TextView?
            ?: missingView(R.id.tvAddress)
        val tvClick = qj.b_2.P(view, R.id.tvClick) as TextView?
            ?: missingView(R.id.tvClick)
        val separator = qj.b_2.P(view, R.id.view) as View?
            ?: missingView(R.id.view)
        binding = MultiLayoutBinding(view as RelativeLayout,
            directionsBtn,
            ivAddress,
            tvAddress,
            tvClick,
            separator,
        )
        // Full width and content height as a RecyclerView row.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        with(binding) {
            (fourthView as TextView).text = store.storeLocation?.address?.streetAddress
            // Each bind replaces the listener, so a tap always uses the store from the latest
            // bind.
            vendorStoreIcon.setOnClick {
                openDirections(store)
            }
        }
    }

    /** Tracks the tap and opens the map app at the store's street address. */
    fun openDirections(store: StoreInformation) {
        CallbackDispatcher(this, 29, store).onViewClicked(this)
    }
}
