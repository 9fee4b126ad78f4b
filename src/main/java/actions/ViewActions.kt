package actions

import android.app.DownloadManager
import android.content.Context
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
 * - 20: store row tapped -> the store page of the [ItemAddressModuleView]'s item opens (the first
 *   commit's [app.deeplink.ActionHandler] kind 20 does it).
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
            20 -> app.deeplink.ActionHandler(20, target as ItemAddressModuleView).invoke(p1)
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
}
