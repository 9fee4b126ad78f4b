package widgetupdate

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.data2.UserRepository
import app.di.AppSingletonProvider
import com.app.tgtg.favWidget.FavouritesLargeWidget
import com.app.tgtg.favWidget.FavouritesSmallWidget
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the favourites home-screen widgets: before each broadcast is handled, the widget
 * gets its dependencies from the app's object graph. [kind] 0 is the large widget, 1 the small one.
 */
abstract class BaseWidgetProvider(private val kind: Int) : AppWidgetProvider() {

    lateinit var userRepository: UserRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        val graph = (context!!.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppSingletonProvider
        userRepository = graph.userRepositoryProvider.get()
        when (kind) {
            0 -> (this as FavouritesLargeWidget).apply {
                favouriteWidgetRepository = graph.favouriteWidgetRepositoryProvider.get()
                dependencies = userRepository
            }
            else -> (this as FavouritesSmallWidget).favouriteWidgetRepository = graph.favouriteWidgetRepositoryProvider.get()
        }
        super.onReceive(context, intent)
    }
}
