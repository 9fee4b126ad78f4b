package utils

import android.content.Context
import android.widget.ImageView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import util.ViewUtils

/** Helpers of the saved item rows: their images, texts and availability. */
object ItemUtils {

    @JvmStatic
    fun clearImage(imageView: ImageView) = ViewUtils.clearImage(imageView)

    @JvmStatic
    fun loadCoverImage(url: String?, imageView: ImageView) = ViewUtils.loadCoverImage(url, imageView)

    @JvmStatic
    fun loadLogoImage(url: String?, imageView: ImageView) = ViewUtils.loadLogoImage(url, imageView)

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    /** What the bag is: the item's own name, else the generic surprise bag name. */
    @JvmStatic
    fun pickupDescription(context: Context, item: BasicItem): String =
        item.information.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.item_view_default_item_name)

    /** Whether the item can still be bought: some bags are left. */
    @JvmStatic
    fun isAvailable(item: BasicItem): Boolean =
        item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT

    /** The tags as one spoken text, "tag... tag... " (empty when there are none). */
    @JvmStatic
    fun tagsText(tags: List<ItemTagInfo>?): String =
        tags.orEmpty().mapNotNull { it.longText ?: it.shortText }.joinToString("") { "$it... " }
}
