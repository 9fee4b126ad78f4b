/*
 * Builds one RemoteViews tree per update from the widget_favourites layout. The state chooses
 * between a single message line and a list of item rows. A FavouriteWidgetPayload gives rows and
 * hides the message. Every other state gives a message and no rows. Any state not matched by name
 * falls to the offline line; for example, HomeWidgetEmpty, HomeWidgetPromo and HomeWidgetGrid do.
 */
package widgetupdate

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.app.tgtg.R

/**
 * What a favourites widget shows for [state]: up to [maxItems] favourites, each opening its item
 * page through the item deep link with source "widget", or the line that tells why there are none.
 */
internal fun Context.favouritesWidgetViews(state: HomeWidgetState, maxItems: Int): RemoteViews {
    val views = RemoteViews(packageName, R.layout.widget_favourites)
    // Empties widgetList so that it holds only the rows added below.
    views.removeAllViews(R.id.widgetList)
    val message = when (state) {
        is FavouriteWidgetPayload -> null
        is HomeWidgetTitle -> state.title?.takeIf { it.isNotEmpty() } ?: getString(R.string.widget_favourites_nothing_today)
        HomeWidgetFooter -> getString(R.string.widget_favourites_signed_out)
        HomeWidgetBanner -> getString(R.string.widget_favourites_business_mode)
        HomeWidgetList -> getString(R.string.widget_favourites_none)
        HomeWidgetError -> getString(R.string.widget_favourites_error)
        else -> getString(R.string.widget_favourites_offline)
    }
    views.setTextViewText(R.id.widgetMessage, message)
    // A null message hides the line instead of leaving an empty gap.
    views.setViewVisibility(R.id.widgetMessage, if (message == null) View.GONE else View.VISIBLE)
    (state as? FavouriteWidgetPayload)?.items.orEmpty().filter { it.itemId != null }.take(maxItems).forEach { item ->
        val row = RemoteViews(packageName, R.layout.widget_favourite_row)
        row.setTextViewText(R.id.widgetItemName, item.displayName)
        row.setTextViewText(R.id.widgetItemsLeft, getString(R.string.widget_favourites_items_left, item.itemsAvailable))
        // The item id is URI-encoded so that characters such as & or = cannot break the query.
        val link = Uri.parse("com.app.tgtg://item?itemId=${Uri.encode(item.itemId)}&source=widget")
        val open = Intent(Intent.ACTION_VIEW, link).setPackage(packageName)
        row.setOnClickPendingIntent(
            R.id.widgetItemRow,
            PendingIntent.getActivity(this, item.itemId.hashCode(), open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
        )
        views.addView(R.id.widgetList, row)
    }
    return views
}
