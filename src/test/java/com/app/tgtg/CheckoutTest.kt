package com.app.tgtg

import android.content.Intent
import app.checkout.ui.EmbeddedCheckoutFragment
import org.junit.Assert.assertEquals
import android.os.Looper
import app.checkout.ui.CheckoutFragment
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import java.time.Duration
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

    /**
     * Two of the item, ordered and paid with the first listed method: the order is made, then the sheet
     * waits for the payment, polling its state every 3 s.
     */
    private fun buyTwo(item: ItemViewActivity): CheckoutFragment {
        val sheet = openCheckout(item)
        sheet.binding!!.ivIncreaseQuantity.performClick()
        sheet.binding!!.btnBuy.performClick()
        val options = sheet.binding!!.optionList
        standIn.waitFor("the payment options") { layOutOnScreen(options); options.childCount > 0 }
        options.getChildAt(0).performClick()
        var pay: CheckoutFragment? = null
        standIn.waitFor("the payment sheet") {
            pay = item.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()
            pay?.binding?.btnPay?.isEnabled == true
        }
        pay!!.binding!!.btnPay.performClick()
        standIn.waitFor("the payment") { standIn.server.state.payments.isNotEmpty() }
        return pay!!
    }

    private fun pendingOrders() = standIn.server.state.orders.values.filter { it.itemId == "2001" }

    @Test
    fun aPaidPurchaseOfTwoMakesOneOrderAndLowersTheStock() {
        val item = openItem("Bakery bag")
        buyTwo(item)
        val order = pendingOrders().single()
        assertEquals(2, order.quantity)
        assertEquals(3, standIn.server.state.items.getValue("2001").stock)
        standIn.server.state.markPaid(order.paymentId)
        var toAfterPurchase: Intent? = null
        standIn.waitFor("the after-purchase screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shadowOf(item).nextStartedActivity?.takeIf { it.component?.className == PostPurchaseActivity::class.java.name }
                ?.also { toAfterPurchase = it } != null
        }
        assertEquals(order.orderId, toAfterPurchase!!.getStringExtra("RECEIPT_ID"))
        assertEquals("ACTIVE", order.state)
        assertEquals(3, standIn.server.state.items.getValue("2001").stock)
    }

    @Test
    fun anUnpaidPurchaseIsAbortedAndTheStockRestored() {
        val item = openItem("Bakery bag")
        buyTwo(item)
        val order = pendingOrders().single()
        standIn.waitFor("the order given back") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            order.state == "ABORTED"
        }
        assertEquals(5, standIn.server.state.items.getValue("2001").stock)
    }
}
