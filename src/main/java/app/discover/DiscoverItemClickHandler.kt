/*
 * Handles item and store taps on the discover screen; kind picks one of three two-argument
 * callbacks. Kind 0 takes a tapped item view and its adapter, kind 1 a store and its supermarket
 * adapter, and any other kind an item and its SeltaRia adapter. Each branch casts both arguments
 * to the types its kind expects and reads fillerType, and where needed displayType, from the
 * adapter. It then opens an item activity through Navigator.openItem or a store preview bottom
 * sheet, always recording the discover screen as the source. Every call returns Unit whether or
 * not anything opened.
 */
package app.discover

import android.app.Activity
import app.discover2.DiscoverAdapter2
import app.discover2.DiscoverItemView
import app.discover2.SeltaRiaAdapter
import app.discover2.ItemWrapperCard
import app.discover2.SupermarketAdapter
import app.navigation.Navigator
import app.parcel.DiscoverItem
import app.store.view.StoreItemView
import app.storeview.StorePreviewBottomSheet
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemType
import dagger.hilt.android.internal.managers.g_2
import kotlin.jvm.internal.Lambda
import qj.b_2

// One class for the item click callbacks of the discover screen; [kind] selects which one runs.
class DiscoverItemClickHandler(
    val fragment: DiscoverFragment,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * A kind paired with the wrong argument types throws ClassCastException at the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as DiscoverItemView
                val subItemAdapter = p2 as DiscoverAdapter2
                // Taps on other view types, or on items that are not BasicItem, do nothing.
                if ((view is ItemWrapperCard || view is StoreItemView) && view.item is BasicItem) {
                    val item = view.item as BasicItem
                    val displayType = subItemAdapter.displayType
                    val fillerType = subItemAdapter.fillerType
                    // Example: MANUFACTURER gives origin "MANUFACTURER" and
                    // ManufacturerItemDetailsActivity. FLASH_SALES gives "DISCOVER" and
                    // SeltaRiaItemActivity, and any other type gives "DISCOVER" and
                    // ItemViewActivity.
                    val origin = if (item.itemType == ItemType.MANUFACTURER) "MANUFACTURER" else "DISCOVER"
                    val activityClass: Class<*> = when (item.itemType) {
                        ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
                        ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
                        else -> ItemViewActivity::class.java
                    }
                    val activity = fragment.requireActivity()
                    val itemId = item.information.itemId
                    Navigator.openItem(
                        activityClass,
                        activity,
                        itemId,
                        null,
                        origin,
                        displayType,
                        openedFrom = "Screen_Discover",
                        fillerType = fillerType
                    )
                }
            }
            1 -> {
                val item = p1 as StoreInformation
                val subItemAdapter = p2 as SupermarketAdapter
                val displayType = subItemAdapter.displayType
                val fillerType = subItemAdapter.fillerType
                val storeId = item.storeId
                // A store without an id opens no preview.
                if (storeId != null) {
                    val preview = StorePreviewBottomSheet()
                    val pairs = arrayOf<Pair<String, Any?>>(
                        Pair("displayType", displayType),
                        Pair("storeId", storeId),
                        Pair("openedFrom", "Screen_Discover"),
                        Pair("fillerType", fillerType)
                    )
                    // The sheet receives displayType, storeId, openedFrom and fillerType only
                    // through these four keyed pairs, which are passed to b_2.y.
                    preview.arguments = b_2.y(*pairs)
                    // Shown on the parent fragment manager under a fixed tag.
                    preview.show(fragment.parentFragmentManager, "StorePreviewFragment")
                }
            }
            else -> {
                // Kinds 2 and above all take this branch.
                val item = p1 as DiscoverItem
                val subItemAdapter = p2 as SeltaRiaAdapter
                // Items that are not SeltaRiaItem are ignored.
                if (item is SeltaRiaItem) {
                    val context = g_2.b(fragment.context)
                    // The cast throws if the context obtained from g_2.b is not an Activity.
                    val activity = context as Activity
                    val itemId = item.information.itemId
                    val fillerType = subItemAdapter.fillerType
                    // Unlike kind 0, no displayType is passed here, only the origin and filler
                    // type.
                    Navigator.openItem(
                        SeltaRiaItemActivity::class.java,
                        activity,
                        itemId,
                        origin = "DISCOVER",
                        fillerType = fillerType
                    )
                }
            }
        }
        return Unit
    }
}
