/*
 * Makes each StoreItemView row of StoreItemsAdapter its own click target; a tap opens the item's
 * detail screen through Navigator with the view's item id and the adapter's tracking values.
 */
package app.store.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.itemview.Event
import app.navigation.Navigator
import com.app.tgtg.model.remote.item.response.Item

class ItemViewHolder(
    private val adapter: StoreItemsAdapter,
    val view: StoreItemView,
) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The view's context must be an Activity, or this cast throws.
        val activity = itemView.context as Activity
        val item = this.view.item

        // The bound item must be an Item for the cast below; no store id is passed.
        Navigator.openItemView(
            activity = activity,
            itemId = (item as Item).information.itemId,
            storeId = null,
            type = Event.STORE.name,
            trackingSource = adapter.trackingSource,
            screenName = "Screen_Store",
            trackingScreen = adapter.trackingScreen,
        )
    }
}
