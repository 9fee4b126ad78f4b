package com.app.tgtg

import androidx.recyclerview.widget.RecyclerView
import app.itemdetails.PromotionFragment
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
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

    @Test
    fun aProductOpensItsDetailWithNameAndPrice() {
        val (main, list) = deliveredTab()
        val product = standIn.server.state.manufacturerItems.values.first()
        val card = views(list).first { it.isClickable && product.name in texts(it) }
        card.performClick()
        var toDetail: android.content.Intent? = null
        standIn.waitFor("the product's detail") { shadowOf(main).nextStartedActivity?.also { toDetail = it } != null }
        assertEquals(ManufacturerItemDetailsActivity::class.java.name, toDetail!!.component!!.className)
        val detail = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, toDetail).setup().get()
        // The detail loads the product from the stand-in and draws its name and price.
        val price = detail.binding.contentBinding.priceText
        standIn.waitFor("the product's name and price") {
            layOutOnScreen(detail.binding.root)
            product.name in texts(detail.binding.root) && price.isShown && "${product.price / 100}" in price.text
        }
    }
}
