/*
 * Opens the detail screen for one store item when its row is tapped. It chooses the target
 * activity by item type and passes the adapter's activity and store id to Navigator.openItemView.
 */
package app.storeview

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import databinding.StorePreviewItemListBinding as ProfileFormBinding
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType

class BasicItemViewHolder(val adapter: StorePreviewItemListAdapter, val binding: ProfileFormBinding) :
    RecyclerView.ViewHolder(binding.rootView),
    View.OnClickListener {

    /**
     * Bound item for this row; while it is null, a click does nothing.
     */
    var item: BasicItem? = null

    override fun onClick(v: View) {
        item?.let { item ->
            val cls: Class<out Activity> = when (item.itemType) {
                ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
                ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
                else -> ItemViewActivity::class.java
            }

            Navigator.openItemView(
                cls,
                adapter.activity,
                item.information.itemId,
                null,
                "MAP",
                storeId = adapter.storeId
            )
        }
    }
}
