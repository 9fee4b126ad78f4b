/*
 * List row showing one store's cover image, logo, name, branch and formatted distance, plus a
 * combined accessibility description. Bind casts to the StoreItemViewHolder made by
 * createViewHolder; when the store information is null, no view on the holder is changed.
 */
package app.dordanex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import app.util.formatDistance
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.R.id as ViewIds

class StoreInformationItem(val storeInformation: StoreInformation?) : ListRow() {
    override fun getType(): Int {
        return ViewIds.browse_supermarket_list_item
    }

    override fun getLayout(): Int {
        return R.layout.supermarket_list_item_view
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        var storeInformationViewHolder = viewHolder as StoreItemViewHolder
        super.bind(viewHolder, payloads)
        val storeInformation = storeInformation
        if (storeInformation != null) {
            // Each image view is reset before the new load starts; a missing cover image passes a
            // null URL to the loader.
            storeInformation.coverImage?.currentUrl.run {
                ViewUtils.reset(storeInformationViewHolder.coverImageView)
                ViewUtils.loadCoverImage(this?.let { it }, storeInformationViewHolder.coverImageView)
            }
            storeInformation.logoPicture.currentUrl.run {
                ViewUtils.reset(storeInformationViewHolder.logoView)
                ViewUtils.loadLogoImage(this?.let { it }, storeInformationViewHolder.logoView)
            }
            // An empty name or branch hides its view; the other branch sets VISIBLE again because
            // a recycled holder may have been hidden by an earlier row.
            if (ViewUtils.isEmptyText(storeInformation.storeName)) {
                storeInformationViewHolder.storeNameView.visibility = View.GONE
            } else {
                storeInformationViewHolder.storeNameView.text = storeInformation.storeName
                storeInformationViewHolder.storeNameView.visibility = View.VISIBLE
            }
            if (ViewUtils.isEmptyText(storeInformation.branch)) {
                storeInformationViewHolder.branchNameView.visibility = View.GONE
            } else {
                storeInformationViewHolder.branchNameView.text = storeInformation.branch
                storeInformationViewHolder.branchNameView.visibility = View.VISIBLE
            }
            // The same formatted distance is computed again for the content description below.
            storeInformationViewHolder.distanceView.text = formatDistance(storeInformation.distance)
            // Name, branch and distance are each followed by "... "; unlike the visible fields,
            // empty values are not skipped here.
            storeInformationViewHolder.view.setContentDescription(storeInformation.storeName + "... " + storeInformation.branch + "... " + formatDistance(storeInformation.distance) + "... ")
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return StoreItemViewHolder(view)
    }
}
