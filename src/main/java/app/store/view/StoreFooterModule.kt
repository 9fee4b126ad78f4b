package app.store.view

import android.view.View
import android.widget.TextView
import app.navigation.Navigator
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils

/**
 * The last section of the store screen: the store's address; "get directions" opens the map at the
 * store when both the street address and the coordinates are known.
 */
class StoreFooterModule(private val activity: StoreViewActivity) : StoreSectionView(activity) {

    private val address = TextView(activity)
    private val directions = TextView(activity)

    init {
        orientation = VERTICAL
        val padding = ViewUtils.dp(16)
        setPadding(padding, padding, padding, padding)
        layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(
            androidx.recyclerview.widget.RecyclerView.LayoutParams.MATCH_PARENT,
            androidx.recyclerview.widget.RecyclerView.LayoutParams.WRAP_CONTENT,
        )
        addView(TextView(activity).apply {
            setText(R.string.store_view_address_title)
            setTypeface(typeface, android.graphics.Typeface.BOLD)
        })
        addView(address)
        directions.setText(R.string.store_view_get_directions)
        directions.setPadding(0, ViewUtils.dp(8), 0, 0)
        addView(directions)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        val streetAddress = store.storeLocation?.address?.addressLine
        val latitude = store.storeLocation?.latLngInfo?.latitude
        val longitude = store.storeLocation?.latLngInfo?.longitude
        address.text = streetAddress
        directions.visibility = if (streetAddress != null && latitude != null && longitude != null) View.VISIBLE else View.GONE
        directions.setOnClickListener {
            if (streetAddress != null && latitude != null && longitude != null) {
                activity.viewModel.eventTrackingManager.track(
                    TrackingEvent.ACTION_FIND_STORE, AnalyticsParam.METHOD, "Store_Address"
                )
                Navigator.openMap(activity, streetAddress, latitude, longitude)
            }
        }
    }
}
