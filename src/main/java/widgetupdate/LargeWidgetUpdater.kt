/*
 * Picks one state for every large favourites widget id and pushes it through updateAppWidget,
 * returning after the first state that applies. An invalid user takes precedence over business
 * mode, and both are shown without reading the cache or the network. Otherwise an offline run
 * reuses the stored favourites response, and an online run loads fresh favourites, stores them on
 * success and shows an error state on failure.
 */
package widgetupdate

import android.appwidget.AppWidgetManager
import android.content.Context
import app.AppPreferences
import app.AppPreferences2 as AppSettingsImpl
import com.app.tgtg.favWidget.FavouritesLargeWidget
import largewidget.updateAppWidget
import logging.Logger2 as Logger
import util.ViewUtils

/**
 * Refreshes the large favourites widgets: signed-out and business-mode states first,
 * the cached response while offline, otherwise freshly loaded favourites.
 */
internal class LargeWidgetUpdater(
    private val widget: FavouritesLargeWidget,
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val appWidgetManager: AppWidgetManager
) {

    suspend fun update() {
        val state = widget.userRepository
        when {
            !state.getUser().isValid() -> HomeWidgetFooter
            AppSettingsImpl.settings.getBoolean("isBusinessMode", false) -> HomeWidgetBanner
            else -> null
        }?.let { widgetData ->
            appWidgetIds.forEach { appWidgetId ->
                context.updateAppWidget(appWidgetManager, appWidgetId, widgetData)
            }
            return
        }

        // Runs before the offline branch, so that branch reads the stored response only after any
        // reset has cleared it.
        if (AppPreferences.needsReset()) {
            AppPreferences.setFavouriteWidgetResponse(null)
            AppPreferences.setWidgetFlag(false)
        }

        if (!ViewUtils.isNetworkAvailable(context)) {
            // A stored response with null or empty items counts as missing and falls back to
            // HomeWidgetEmpty.
            val data =
                AppPreferences.getFavouriteWidgetResponse()?.takeIf { !it.items.isNullOrEmpty() }
                    ?.let { response ->
                        FavouriteWidgetPayload(response.currentTime, response.items)
                    } ?: HomeWidgetEmpty
            appWidgetIds.forEach { appWidgetId ->
                context.updateAppWidget(appWidgetManager, appWidgetId, data)
            }
            return
        }

        widget.favouriteWidgetRepository.load().let { result ->
            result.onSuccess { response ->
                AppPreferences.setFavouriteWidgetResponse(response)
                // Empty items split on noOfFavourites: zero gives HomeWidgetList, any other count
                // gives HomeWidgetTitle with an empty string.
                val data = if (response.items.isNullOrEmpty()) {
                    if (response.noOfFavourites == 0) HomeWidgetList else HomeWidgetTitle("")
                } else {
                    FavouriteWidgetPayload(response.currentTime, response.items)
                }
                appWidgetIds.forEach { appWidgetId ->
                    context.updateAppWidget(appWidgetManager, appWidgetId, data)
                }
            }
            // The stored response is left unchanged on failure, so a later offline run can still
            // show it.
            result.onFailure { e ->
                Logger.error(e)
                appWidgetIds.forEach { appWidgetId ->
                    context.updateAppWidget(appWidgetManager, appWidgetId, HomeWidgetError)
                }
            }
        }
    }
}
