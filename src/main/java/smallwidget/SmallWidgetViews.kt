package smallwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import widgetupdate.HomeWidgetState
import widgetupdate.favouritesWidgetViews

/** Draws [state] into the small favourites widget [appWidgetId]: the first favourite. */
fun Context.updateSmallAppWidget(appWidgetManager: AppWidgetManager, appWidgetId: Int, state: HomeWidgetState) {
    appWidgetManager.updateAppWidget(appWidgetId, favouritesWidgetViews(state, 1))
}
