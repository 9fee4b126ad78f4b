package com.app.tgtg

import android.content.Intent
import app.checkout.ui.EmbeddedCheckoutFragment
import org.junit.Assert.assertEquals
import androidx.recyclerview.widget.RecyclerView
import app.discover2.ItemWrapperCard
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J12: the item page, opened with no device position, and its checkout sheet. */
@RunWith(AppTestRunner::class)
class CheckoutTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** Signed in, searching near the first store by hand (no location permission), the item page of [itemName]. */
    private fun openItem(itemName: String): ItemViewActivity {
        standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the card of $itemName") {
            layOutOnScreen(list)
            views(list).any { it is ItemWrapperCard && itemName in texts(it) }
        }
        views(list).first { it is ItemWrapperCard && itemName in texts(it) }.performClick()
        var toItem: Intent? = null
        standIn.waitFor("the item page") { shadowOf(main).nextStartedActivity?.also { toItem = it } != null }
        return Robolectric.buildActivity(ItemViewActivity::class.java, toItem).setup().get()
    }

    @Test
    fun theItemShowsWithoutTheDevicePosition() {
        val item = openItem("Bakery bag")
        standIn.waitFor("the item's description") { "A surprise bag of today's bread and pastries." in texts(item.window.decorView) }
    }

    /** The item page's buy button opens the checkout sheet; past its first page it loads the prices and methods. */
    private fun openCheckout(item: ItemViewActivity): EmbeddedCheckoutFragment {
        standIn.waitFor("the item") { item.viewModel.item.value != null && item.binding.btnPositive.isEnabled }
        item.binding.btnPositive.performClick()
        var sheet: EmbeddedCheckoutFragment? = null
        standIn.waitFor("the checkout sheet") {
            sheet = item.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?
            sheet?.binding != null
        }
        sheet!!.binding!!.btnAllergensPositive.performClick()
        standIn.waitFor("the prices and payment methods") { sheet!!.binding!!.btnBuy.isEnabled }
        return sheet!!
    }

    @Test
    fun aQuantityAboveTheStockCannotBeChosen() {
        standIn.server.state.items.getValue("2001").stock = 1
        val sheet = openCheckout(openItem("Bakery bag"))
        sheet.binding!!.ivIncreaseQuantity.performClick()
        assertEquals("1", sheet.binding!!.tvSelectedQuantity.text.toString())
    }
}
