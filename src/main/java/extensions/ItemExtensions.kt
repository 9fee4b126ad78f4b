package extensions

import android.content.Context
import android.widget.ImageView
import com.app.tgtg.model.remote.item.response.BasicItem
import util.ViewUtils

/** The name an item row shows: the item's own name, or the default bag name. */
fun getItemDisplayName(context: Context, item: BasicItem): String = ViewUtils.itemTitle(context, item)

/** What an item row shows instead of its pickup window when it can't be bought (sold out or closed). */
fun getUnavailableText(context: Context, item: BasicItem, showSoldOut: Boolean): String =
    ViewUtils.formatItemButtonText(context, item, showSoldOut)

/** Whether the item can still be bought. */
fun isItemAvailable(item: BasicItem): Boolean = ViewUtils.isAvailable(item)

/** Clears the image a recycled view may still show. */
fun resetImage(imageView: ImageView) = ViewUtils.clearImage(imageView)
