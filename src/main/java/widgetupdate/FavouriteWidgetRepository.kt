package widgetupdate

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.api.ApiService
import app.data2.UserRepository
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import com.app.tgtg.favWidget.WidgetUpdateWorker
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse
import java.util.concurrent.TimeUnit
import widgetdata.WidgetDataSource

/**
 * The data of the favourites home-screen widgets: loads the user's favourites for them and asks
 * every placed widget of the app to redraw when they change. [dataSource] runs the widgets'
 * background work: each placed kind of widget is redrawn by a periodic [WidgetUpdateWorker].
 */
class FavouriteWidgetRepository(
    val context: Context,
    val apiService: ApiService,
    val userRepository: UserRepository,
    workManager: WorkManager,
) {
    val dataSource = WidgetDataSource(workManager)

    /** The first widget of [type] ("largeWidget" or "smallWidget") was placed: it is redrawn every half hour. */
    fun enableWidget(type: String) {
        val work = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(30, TimeUnit.MINUTES)
            .setInputData(workDataOf("type" to type))
            .build()
        dataSource.workManager.enqueueUniquePeriodicWork(type, ExistingPeriodicWorkPolicy.KEEP, work)
    }

    /** The favourites of the signed-in user as the widgets show them. */
    suspend fun load(): Result<FavouriteWidgetResponse> =
        apiService.getFavouriteWidgets(FavouriteWidgetRequest(userRepository.currentUser().userId))

    /**
     * Sends the widget update broadcast to each widget provider of this app that has widgets
     * placed; a provider without any is left alone.
     */
    fun refreshWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        appWidgetManager.installedProviders
            .map { it.provider }
            .filter { it.packageName == context.packageName }
            .forEach { provider -> update(appWidgetManager, provider) }
    }

    /** The favourites changed: the widgets show them again. */
    fun refresh() = refreshWidget()

    /** An item's favourite state changed: the widgets show the favourites again. */
    fun notifyChanged() = refreshWidget()
    fun notifyFavoritesChanged() = refreshWidget()

    private fun update(appWidgetManager: AppWidgetManager, provider: ComponentName) {
        val ids = appWidgetManager.getAppWidgetIds(provider)
        if (ids.isEmpty()) return
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(update)
    }
}
