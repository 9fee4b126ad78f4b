/*
 * Home-screen provider for the large favourites widget that hands its work to
 * FavouriteWidgetRepository. onEnabled registers the "largeWidget" type. onDisabled queues a
 * WidgetTypeUpdate for that type on the data source's task executor. onReceive handles three
 * custom actions, and each one ends in a widget refresh. onUpdate draws the given widget IDs
 * through LargeWidgetUpdater on the IO dispatcher. Both lateinit fields must be set before any
 * callback runs.
 */
package com.app.tgtg.favWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.data2.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.AppPreferences
import app.AppPreferences2
import widgetdata.WidgetDataSource
import widgettasks.WidgetTypeUpdate
import widgetupdate.BaseWidgetProvider
import widgetupdate.FavouriteWidgetRepository
import widgetupdate.LargeWidgetUpdater

class FavouritesLargeWidget : BaseWidgetProvider(0) {

    lateinit var favouriteWidgetRepository: FavouriteWidgetRepository

    lateinit var dependencies: UserRepository

    override fun onDisabled(context: Context) {
        val dataSource = favouriteWidgetRepository.dataSource as WidgetDataSource
        val update = WidgetTypeUpdate(dataSource, "largeWidget", true)
        dataSource.taskExecutor.execute(update)
    }

    override fun onEnabled(context: Context) {
        favouriteWidgetRepository.enableWidget("largeWidget")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Logger2.d("Worker recived")
        when (intent?.action) {
            "ACTION_REFRESH" -> {
                favouriteWidgetRepository.refreshWidget()
            }
            "ACTION_CONTENT_REFRESH" -> {
                // The flag is set before the refresh so the refresh can see that the content must
                // be reloaded.
                AppPreferences.setContentRefreshRequired(true)
                favouriteWidgetRepository.refreshWidget()
            }
            "ACTION_CUSTOMER_ACCOUNT" -> {
                // Toggles between business and customer mode
                val isBusinessMode = !AppPreferences2.settings.getBoolean("isBusinessMode", false)
                // apply() updates the in-memory preference at once, so the following refresh
                // already reads the toggled mode; for example, false becomes true.
                AppPreferences2.settings.edit().putBoolean("isBusinessMode", isBusinessMode).apply()
                favouriteWidgetRepository.refreshWidget()
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Runs the update off the main thread, on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            LargeWidgetUpdater(this@FavouritesLargeWidget, context, appWidgetIds, appWidgetManager).update()
        }

    }
}
