/*
 * Shows a horizontal row of nearby store cards with a title, a subtitle and a close button. It
 * forwards close taps and impressions to callback properties. The row's adapter and the
 * ImpressionHelper are supplied from outside through nearbyAdapter and impressionHelper. Both must
 * be set before trackVisibleImpressions runs, because that method reads them directly. The view is
 * made visible through show.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.parcel.DiscoverItem
import bindings.NearByStoresBinding
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import itemmodule.ItemModuleView
import itemmodule.StoreListAdapter
import app.model.Impression
import app.impression.ItemScope
import viewlookup.ViewLookup

class NearByStoresModuleViewExp(
    context: Context,
    attrs: AttributeSet?
) : ItemModuleView(context, attrs) {

    /**
     * Set only through nearbyAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StoreListAdapter
    var discountLabelMapper: DiscountLabelMapper? = null
    /**
     * Must be assigned before trackVisibleImpressions is called.
     */
    lateinit var impressionHelper: ImpressionHelper
    var initImpression = true

    /** Runs when the module is tapped. */
    var onClick: (() -> Unit)? = null

    /**
     * Every impression from this row is reported under the RECOMMENDATIONS scope.
     */
    private val listType: ItemScope = ItemScope.RECOMMENDATIONS

    var binding: NearByStoresBinding

    init {
        // The apply block attaches the inflated view at once, so it is already a child before the
        // lookups run.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_view_nearby_exp, this, false).apply {
                addView(this)
            }

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val closeNearByImageView =
            ViewLookup.findChildById(view, R.id.closeNearByImageView) as AppCompatImageView?
                ?: missingView(R.id.closeNearByImageView)
        val root = view as ConstraintLayout
        val rvStoreList = ViewLookup.findChildById(view, R.id.rvStoreList) as RecyclerView?
            ?: missingView(R.id.rvStoreList)
        val subTitleTextView = ViewLookup.findChildById(view, R.id.subTitleTextView) as AppCompatTextView?
            ?: missingView(R.id.subTitleTextView)
        val title = ViewLookup.findChildById(view, R.id.title) as AppCompatTextView?
            ?: missingView(R.id.title)

        binding = NearByStoresBinding(
            root,
            closeNearByImageView,
            rvStoreList,
            subTitleTextView,
            title
        )

        rvStoreList.also {
            // Horizontal and not reversed, so cards scroll left to right.
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // The tap is forwarded only if a close callback has been set; otherwise it is ignored.
        binding.closeNearByImageView.setOnClickListener {
            onCloseButtonClicked?.invoke()
        }
    }

    /**
     * Reports impressions for the cards now on screen through impressionListener.
     */
    fun trackVisibleImpressions() {
        val mLayoutManager: LinearLayoutManager =
            binding.rvStoreList.layoutManager as LinearLayoutManager
        val firstVisiblePosition: Int = mLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition: Int = mLayoutManager.findLastVisibleItemPosition()
        // NO_POSITION appears when the list is empty or not laid out yet, and in that case nothing
        // is tracked.
        if (firstVisiblePosition == RecyclerView.NO_POSITION ||
            lastVisiblePosition == RecyclerView.NO_POSITION
        ) {
            return
        }
        // The helper is called once per visible position with the whole adapter list each time, so
        // visible positions 2 to 4 lead to three calls.
        for (index in firstVisiblePosition..lastVisiblePosition) {
            val storeItems = adapter.items
            impressionHelper.trackImpressions(
                storeItems,
                binding.rvStoreList.layoutManager as LinearLayoutManager,
                listType,
                null,
                0
            ) { impressionListener?.invoke(it) }
        }
    }

    /**
     * Always returns null.
     */
    val data: List<Item>?
        get() = null

    var onFavoriteClick: ((DiscoverItem) -> Unit)? = null
    var onCloseButtonClicked: (() -> Unit)? = null
    var impressionListener: ((Impression) -> Unit)? = null

    /** The row's adapter; its items are the ones whose impressions are tracked. */
    var nearbyAdapter: StoreListAdapter
        get() = adapter
        set(value) {
            adapter = value
        }

    /** Shows the module once its row has cards. */
    fun show() {
        visibility = android.view.View.VISIBLE
    }

    companion object {
        const val defaultIndex = 0
    }
}
