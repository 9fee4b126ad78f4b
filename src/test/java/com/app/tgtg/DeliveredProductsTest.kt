package com.app.tgtg

import androidx.recyclerview.widget.RecyclerView
import address.AddressFormFragment
import app.checkout.overview.EmbeddedCheckoutDialog
import app.checkout.ui.EmbeddedCheckoutFragment
import app.itemdetails.PromotionFragment
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.app.tgtg.activities.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J20: the delivered-products tab pages through the stand-in's products, and a product opens its detail. */
@RunWith(AppTestRunner::class)
class DeliveredProductsTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** Signed in, the delivered-products tab from the bottom navigation, with its list of rows. */
    private fun deliveredTab(): Pair<MainActivity, RecyclerView> {
        standIn.signIn()
        val main = standIn.startMain()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(navigation.menu.findItem(R.id.item_manufacturer).isVisible)
        navigation.selectedItemId = R.id.item_manufacturer
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<PromotionFragment>().single()
        val list = fragment.binding!!.resultsList
        standIn.waitFor("the products") {
            layOutOnScreen(list)
            standIn.server.state.manufacturerItems.values.first().name in texts(list)
        }
        return main to list
    }

    @Test
    fun theTabListsTheProductsPageByPageAndLoadsTheNextAtTheEnd() {
        // More products than one page holds (the view model asks for 50 a page).
        repeat(60) { n ->
            standIn.server.state.addManufacturerItem(buildJsonObject {
                put("item_id", "5%03d".format(n)); put("name", "Parcel $n"); put("country_id", "DK")
                put("price", 1000 + n); put("stock", 5)
            })
        }
        val (_, list) = deliveredTab()
        val firstPages = standIn.server.recorded("api/manufactureritem/v1/")
        assertEquals(1, firstPages.size)
        assertTrue(firstPages[0].body, firstPages[0].body.contains("\"page\":0"))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        standIn.waitFor("the next page") {
            layOutOnScreen(list)
            list.scrollBy(0, 10_000)
            "Parcel 59" in texts(list)
        }
        val pages = standIn.server.recorded("api/manufactureritem/v1/")
        assertTrue(pages.joinToString { it.body }, pages.any { it.body.contains("\"page\":1") })
    }

    /** The first product's card tapped in the tab: its detail, loaded from the stand-in with its name and price. */
    private fun openDetail(): ManufacturerItemDetailsActivity {
        val (main, list) = deliveredTab()
        val product = standIn.server.state.manufacturerItems.values.first()
        val card = views(list).first { it.isClickable && product.name in texts(it) }
        card.performClick()
        var toDetail: android.content.Intent? = null
        standIn.waitFor("the product's detail") { shadowOf(main).nextStartedActivity?.also { toDetail = it } != null }
        assertEquals(ManufacturerItemDetailsActivity::class.java.name, toDetail!!.component!!.className)
        val detail = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, toDetail).setup().get()
        val price = detail.binding.contentBinding.priceText
        standIn.waitFor("the product's name and price") {
            layOutOnScreen(detail.binding.root)
            product.name in texts(detail.binding.root) && price.isShown && "${product.price / 100}" in price.text
        }
        return detail
    }

    @Test
    fun aProductOpensItsDetailWithNameAndPrice() {
        openDetail()
    }

    /**
     * The detail's buy button opens the checkout, which loads the product's prices and payment methods from the
     * stand-in; its continue step asks for the delivery address of that product.
     */
    @Test
    fun theBuyButtonOpensTheCheckoutWhoseContinueStepAsksForTheAddress() {
        val detail = openDetail()
        detail.binding.actionButton.performClick()
        var sheet: EmbeddedCheckoutFragment? = null
        standIn.waitFor("the checkout sheet") {
            sheet = detail.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?
            sheet?.binding != null
        }
        sheet!!.binding!!.btnAllergensPositive.performClick()
        standIn.waitFor("the checkout's continue button") { sheet!!.binding!!.btnBuy.isEnabled }
        sheet!!.binding!!.btnBuy.performClick()
        var form: AddressFormFragment? = null
        standIn.waitFor("the address form") {
            form = (detail.supportFragmentManager.findFragmentByTag("Manufacture") as EmbeddedCheckoutDialog?)
                ?.childFragmentManager?.fragments?.filterIsInstance<AddressFormFragment>()?.firstOrNull()
            form?.view != null
        }
        val product = standIn.server.state.manufacturerItems.values.first()
        assertEquals(product.itemId, form!!.requireArguments().getParcelable<BasicItem>("item")!!.information.itemId)
    }
}
