/*
 * Drives the large favourites widget under Robolectric and follows a tap on it into the app. A
 * signed-in user gets one favourite in the server state, a widget is bound to the provider and
 * sent an update broadcast, and the test waits for the item's name in the widget's views. A tap on
 * the item row is then followed through the deep-link and splash screens, checking the source tag,
 * the entry activity and the item id.
 */
package com.app.tgtg

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.favWidget.FavouritesLargeWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The favourites widget's update shows the user's favourites, and a tap on one opens its item page. */
@RunWith(AppTestRunner::class)
class FavouritesWidgetTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun anUpdateShowsTheFavouritesAndAnItemTapOpensItsPage() {
        val session = standIn.signIn()
        val item = standIn.server.state.items.values.first()
        // The favourite is added on the server's user before startMain, so the app's first loads
        // already see it.
        standIn.server.state.users.getValue(session.userId).favorites.add(item.itemId)
        standIn.startMain()

        // A large widget is placed; the update broadcast is the one WidgetUpdateWorker sends.
        val widgets = shadowOf(AppWidgetManager.getInstance(standIn.app))
        val provider = ComponentName(standIn.app, FavouritesLargeWidget::class.java)
        // The same id 7 goes into the broadcast's EXTRA_APPWIDGET_IDS and is read back with
        // getViewFor below; all three must agree.
        widgets.addBoundWidget(7, AppWidgetProviderInfo().apply { this.provider = provider })
        standIn.app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7))
        )
        standIn.waitFor("the widget's favourites") {
            widgets.getViewFor(7)?.let { view -> texts(view).any { item.name in it } } == true
        }
        assertTrue(standIn.server.recorded("api/widget/v1/getfavorites").isNotEmpty())

        widgets.getViewFor(7).findViewById<android.view.View>(R.id.widgetItemRow).performClick()
        val link = shadowOf(standIn.app).nextStartedActivity
        assertEquals("widget", link.data!!.getQueryParameter("source"))
        // The package manager resolves the link from its data, so this checks which activity the
        // manifest routes it to.
        val entry = standIn.app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, entry)
        // Each nextScreen step takes a screen and the intent to start it with, and yields the
        // intent that screen starts next: first DeepLinkActivity, then SplashActivity.
        val toSplash = standIn.nextScreen(DeepLinkActivity::class.java, Intent(link).setClassName(standIn.app, entry))
        val toItem = standIn.nextScreen(SplashActivity::class.java, toSplash)
        assertEquals(ItemViewActivity::class.java.name, toItem.component!!.className)
        assertEquals(item.itemId, toItem.getStringExtra("item_id"))
    }
}
