/*
 * Handles the host's lifecycle callbacks for the small favourites widget. Enabling and disabling
 * are reported to the repository under the key "smallWidget". Each update request goes to
 * SmallWidgetUpdater on an IO coroutine.
 */
package com.app.tgtg.favWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widgettasks.WidgetTypeUpdate
import widgetupdate.BaseWidgetProvider
import widgetupdate.FavouriteWidgetRepository
import widgetupdate.SmallWidgetUpdater

/** The small favourites home-screen widget: the first of the user's favourites, as the large one shows them. */
class FavouritesSmallWidget : BaseWidgetProvider(1) {

    /**
     * lateinit: it must be set before the first callback, or reading it throws.
     */
    lateinit var favouriteWidgetRepository: FavouriteWidgetRepository

    override fun onDisabled(context: Context) {
        val dataSource = favouriteWidgetRepository.dataSource
        // Queued on the data source's executor instead of run inline in the callback.
        dataSource.taskExecutor.execute(WidgetTypeUpdate(dataSource, "smallWidget", true))
    }

    override fun onEnabled(context: Context) {
        favouriteWidgetRepository.enableWidget("smallWidget")
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // A new scope is created on each update and is never cancelled here. The updater gets this
        // provider and the ids of the instances to redraw.
        CoroutineScope(Dispatchers.IO).launch {
            SmallWidgetUpdater(this@FavouritesSmallWidget, context, appWidgetIds, appWidgetManager).update()
        }
    }
}
