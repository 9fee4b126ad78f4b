package largewidget

import android.appwidget.AppWidgetManager
import android.content.Context
import widgetupdate.HomeWidgetState
import widgetupdate.favouritesWidgetViews

/** Draws [state] into the large favourites widget [appWidgetId]: up to four favourites. */
fun Context.updateAppWidget(appWidgetManager: AppWidgetManager, appWidgetId: Int, state: HomeWidgetState) {
    appWidgetManager.updateAppWidget(appWidgetId, favouritesWidgetViews(state, 4))
}
