package com.app.tgtg

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J19: a flash-sale item on its store's page opens the flash-sale item screen, which shows it with its time left. */
@RunWith(AppTestRunner::class)
class FlashSaleTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun composeTexts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<ComposeView>()
            .mapNotNull { it.getChildAt(0) as? ViewRootForTest }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun aFlashSaleItemOpensWithItsNameAndTimeLeft() {
        standIn.signIn()
        val store = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }.storeId
        standIn.startMain(searchNear = standIn.server.state.stores.getValue(store))
        val page = Robolectric.buildActivity(
            StoreViewActivity::class.java,
            Intent(standIn.app, StoreViewActivity::class.java).putExtra("store_id", store),
        ).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvItemList)
        // The store's flash sales are a section of their own, a list inside the page's list.
        var sales: RecyclerView? = null
        standIn.waitFor("the store page's flash sales") {
            layOutOnScreen(page.window.decorView)
            sales = views(list).filterIsInstance<RecyclerView>().firstOrNull { it !== list && it.childCount > 0 }
            sales != null
        }
        views(sales!!.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        var toItem: Intent? = null
        standIn.waitFor("the flash-sale screen") { shadowOf(page).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(SeltaRiaItemActivity::class.java.name, toItem!!.component!!.className)
        val item = standIn.server.state.items.getValue(toItem!!.getStringExtra("item_id")!!)

        val screen = Robolectric.buildActivity(SeltaRiaItemActivity::class.java, toItem).setup().get()
        standIn.waitFor("the item's name and time left") {
            val shown = composeTexts(screen)
            item.name in shown && shown.any { Regex("""\d+:\d\d(:\d\d)?""").matches(it) }
        }
    }
}
