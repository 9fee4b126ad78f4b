package com.app.tgtg.favWidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

/**
 * Makes a favourites widget provider redraw all of its widgets. The worker reads the "type" input
 * and fails when it is absent. It chooses the large widget class for "largeWidget" and the small
 * one for any other value. It then broadcasts ACTION_APPWIDGET_UPDATE with every widget ID of that
 * provider.
 */
class WidgetUpdateWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {


    override suspend fun doWork(): Result {

        val type = inputData.getString("type")

        if (type == null)
            return Result.failure()

        var clz: Class<*>

        if (inputData.getString("type") == "largeWidget") {
            clz = FavouritesLargeWidget::class.java
        }else{
            // Any type other than "largeWidget", such as an unknown string, falls back to the
            // small widget.
            clz = FavouritesSmallWidget::class.java
        }


        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, appContext, clz)

        // All IDs currently placed for the chosen provider class are collected, so every instance
        // of that widget is updated.
        val ids = AppWidgetManager.getInstance(appContext).getAppWidgetIds(
            ComponentName(appContext, clz)
        )
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        appContext.sendBroadcast(update)

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
