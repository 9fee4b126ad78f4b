/*
 * Shows a collapsed strip of store logos for items from several stores, and on tap expands into a
 * list grouped by store. Setting item groups the items by store ID in first-seen order, resets the
 * collapsed state, draws up to five logos and wires two click handlers that switch between the
 * collapsed and expanded views. The expanded list's adapter is built from the groups captured when
 * item was last set.
 */
package app.browse.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams as f1_2

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem

import app.browse.list.MapMultipleStoreBinding as LocationPickerBinding

import app.util.ViewExtensions
import app.browse.adapters.MultipleStoreAdapter

class MultipleStoreListView(context: Context) : ItemListView(context) {

    /**
     * Built once by bindViews in init; every view it holds comes from
     * item_list_map_multiple_store.
     */
    val binding: LocationPickerBinding

    init {
        val inflated = LayoutInflater.from(context).inflate(R.layout.item_list_map_multiple_store, this, false)
        addView(inflated)
        binding = bindViews(inflated)
        // RecyclerView.LayoutParams(-2, -1) means wrap_content width and match_parent height.
        setLayoutParams(f1_2(-2, -1))
    }

    override var item: List<BasicItem>?
        get() = super.item
        set(value) {
            super.item = value
            setGravity(0)
            // A null list makes this cast throw; after it, value is smart-cast to non-null.
            value as List<BasicItem>
            val itemMatrix: ArrayList<List<BasicItem>> = ArrayList()
            // LinkedHashMap keeps stores in the order their first item appears: items A (store 1),
            // B (store 2), C (store 1) give groups [A, C] then [B].
            val itemStoreMap: LinkedHashMap<String, ArrayList<BasicItem>> = LinkedHashMap()
            value.forEach {
                // Items with a null store ID share the empty-string key's group. Each group holds
                // at least one item, which the it[0] below relies on.
                val itemList = itemStoreMap.getOrPut(it.store.storeId.orEmpty()) { ArrayList() }
                itemList.add(it)
            }
            itemMatrix.addAll(itemStoreMap.values)
            binding.multipleStoreCollapsedView.setVisibility(View.VISIBLE)
            binding.multipleStoreHeader.setVisibility(View.VISIBLE)
            binding.multipleStoreExpandedView.setVisibility(View.GONE)
            binding.logoLayout.removeAllViews()
            // The result is cast to Activity, which StoreLogoView's logo constructor takes; a
            // non-Activity result throws here.
            val activityContext = dagger.hilt.android.internal.managers.g_2.b(context) as Activity

            // Show the logos of at most the first five stores
            itemMatrix.filterIndexed { index, _ -> index < 5 }.forEach {
                binding.logoLayout.addView(StoreLogoView(activityContext, it[0].logoPicture.currentUrl))
            }

            // With seven stores, five logos are drawn and this icon shows; with exactly five it is
            // hidden.
            if (itemMatrix.size > 5) {
                binding.moreStoreIcon.setVisibility(View.VISIBLE)
            } else {
                binding.moreStoreIcon.setVisibility(View.GONE)
            }

            // Collapses back: the header, logo strip and collapsed view are shown and the expanded
            // list is hidden.
            ViewExtensions.setClickListener(binding.arrowView) {
                binding.multipleStoreHeader.setVisibility(View.VISIBLE)
                binding.multipleStoreCollapsedView.setVisibility(View.VISIBLE)
                binding.logoLayout.setVisibility(View.VISIBLE)
                binding.multipleStoreExpandedView.setVisibility(View.GONE)
            }

            // Expands in place of the collapsed views; a new adapter is made on each tap and
            // filled from this set's itemMatrix, so the list matches the last assigned items.
            ViewExtensions.setClickListener(binding.multipleStoreView) {
                binding.multipleStoreHeader.setVisibility(View.GONE)
                binding.multipleStoreCollapsedView.setVisibility(View.GONE)
                binding.logoLayout.setVisibility(View.GONE)
                binding.multipleStoreExpandedView.setVisibility(View.VISIBLE)
                val itemList = binding.multipleStoreItemList
                // Without a listener the lambda returns before attaching an adapter, though the
                // views have already switched to expanded.
                itemList.adapter = MultipleStoreAdapter(subItemActionListener ?: return@setClickListener null).apply { groupedItems.addAll(itemMatrix) }
            }

        }

    /**
     * Looks up each required view in a fixed order; id always holds the ID being looked up, so the
     * exception names the first view that is missing.
     */
    private fun bindViews(rootView: View): LocationPickerBinding {
        var id = R.id.arrowView
        val arrowView = qj.b_2.P<LinearLayout>(rootView, R.id.arrowView)
        if (arrowView != null) {
            id = R.id.border
            val border = qj.b_2.P<View>(rootView, R.id.border)
            if (border != null) {
                id = R.id.logoLayout
                val logoLayout = qj.b_2.P<LinearLayout>(rootView, R.id.logoLayout)
                if (logoLayout != null) {
                    // The root must be a ConstraintLayout or this cast throws; it is passed both
                    // as the root and as main.
                    val main = rootView as ConstraintLayout
                    id = R.id.moreStoreIcon
                    val moreStoreIcon = qj.b_2.P<TextView>(rootView, R.id.moreStoreIcon)
                    if (moreStoreIcon != null) {
                        id = R.id.multipleStoreCollapsedView
                        val multipleStoreCollapsedView = qj.b_2.P<LinearLayout>(rootView, R.id.multipleStoreCollapsedView)
                        if (multipleStoreCollapsedView != null) {
                            id = R.id.multipleStoreExpandedView
                            val multipleStoreExpandedView = qj.b_2.P<ConstraintLayout>(rootView, R.id.multipleStoreExpandedView)
                            if (multipleStoreExpandedView != null) {
                                id = R.id.multipleStoreHeader
                                val multipleStoreHeader = qj.b_2.P<TextView>(rootView, R.id.multipleStoreHeader)
                                if (multipleStoreHeader != null) {
                                    id = R.id.multipleStoreItemList
                                    val multipleStoreItemList = qj.b_2.P<RecyclerView>(rootView, R.id.multipleStoreItemList)
                                    if (multipleStoreItemList != null) {
                                        id = R.id.multipleStoreView
                                        val multipleStoreView = qj.b_2.P<RelativeLayout>(rootView, R.id.multipleStoreView)
                                        if (multipleStoreView != null) {
                                            return LocationPickerBinding(
                                                (rootView as ConstraintLayout),
                                                arrowView,
                                                border,
                                                logoLayout,
                                                main,
                                                moreStoreIcon,
                                                multipleStoreCollapsedView,
                                                multipleStoreExpandedView,
                                                multipleStoreHeader,
                                                multipleStoreItemList,
                                                multipleStoreView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val name: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }
}
