package actions

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.ui.binding.ItemViewBinding
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView

/**
 * Small actions of the item screen, chosen by mode; the target's type depends on the mode and a
 * wrong one throws ClassCastException.
 * - 18: favourite state changed (argument Boolean) -> the header heart of the [ItemViewBinding]
 *   follows it with an animation.
 * - 19: attachment button tapped -> the item's attachment is downloaded by the system download
 *   manager into Downloads; the [ItemViewActivity]'s receiver opens it when done (its id is kept in
 *   the view model's lastViewedMillis).
 * - 20: store address tapped -> a map app opens at the pickup location of the
 *   [ItemAddressModuleView]'s item (by coordinates, else by street address).
 */
class ViewActions(
    private val mode: Int,
    private val target: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            18 -> {
                val isFavorite = p1 as Boolean? ?: return
                (target as ItemViewBinding).itemViewFavIcon.setFavoriteState(isFavorite, true, true)
            }
            19 -> downloadAttachment(target as ItemViewActivity)
            20 -> openPickupLocation(target as ItemAddressModuleView)
        }
    }

    private fun downloadAttachment(activity: ItemViewActivity) {
        val model = activity.viewModel
        val url = model.item.value?.information?.additionalItemProperties?.attachmentUrl ?: return
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, model.getAttachmentFileName())
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        model.lastViewedMillis = manager.enqueue(request)
    }

    private fun openPickupLocation(view: ItemAddressModuleView) {
        val pickupLocation = view.item?.pickupLocation ?: return
        val latitude = pickupLocation.location?.latitude
        val longitude = pickupLocation.location?.longitude
        val query = pickupLocation.address?.streetAddress
        val uri = if (latitude != null && longitude != null) {
            Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode("$latitude,$longitude"))
        } else {
            Uri.parse("geo:0,0?q=" + Uri.encode(query ?: return))
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No map app installed: the tap does nothing.
        }
    }
}
