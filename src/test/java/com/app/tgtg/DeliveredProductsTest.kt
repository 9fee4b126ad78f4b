package com.app.tgtg

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.activities.base.Margins
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import address.AddressFormFragment
import app.checkout.overview.OrderOverviewFragment
import app.checkout.ui.CheckoutFragment
import app.checkout.overview.EmbeddedCheckoutDialog
import app.checkout.ui.EmbeddedCheckoutFragment
import app.itemdetails.PromotionFragment
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.app.tgtg.activities.main.MainActivity
import kotlinx.serialization.json.jsonPrimitive
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration

/** The delivered-products tab pages through the stand-in's products, and a product opens its detail. */
@RunWith(AppTestRunner::class)
class DeliveredProductsTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** Signed in (in [experiments]), the delivered-products tab from the bottom navigation, with its list of rows. */
    private fun deliveredTab(experiments: Map<String, String> = emptyMap()): Pair<MainActivity, RecyclerView> {
        val session = standIn.signIn()
        standIn.server.state.users.getValue(session.userId).experiments.putAll(experiments)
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
        // The first request is page 0. Under a loaded run the tab may already have asked for page 1 before the first
        // page shows (seen with another class's fork in parallel, the cards drawn), so the requests before the scroll
        // are not counted.
        val firstPages = standIn.server.recorded("api/manufactureritem/v1/")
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

    /** In the smart feed the first page's next products share a row of cards; a card's ComposeView shows its product's tags (ScreenContent kind 13). */
    @Test
    fun aCardOfTheSmartFeedsRowShowsItsProductsTags() {
        standIn.server.state.manufacturerItemsOf("DK")[1].itemTags = listOf(buildJsonObject { put("id", "X_ITEMS_LEFT"); put("short_text", "Only 3 left") })
        val (_, list) = deliveredTab(mapOf(app.ui2.ExperimentFlag.APP_TRK_MNU_SMART_FEED.key to "smart_feed"))
        standIn.waitFor("the product's tag on its card") {
            layOutOnScreen(list)
            "Only 3 left" in views(list).filterIsInstance<androidx.compose.ui.platform.ComposeView>().flatMap { labels(it) }
        }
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
        val detail = openDetail()
        // The buy button carries its word, the product count its caption.
        assertEquals(detail.getString(R.string.checkout_view_buy_button), detail.binding.actionButton.text.toString())
        val count = detail.binding.contentBinding.productCountText
        val details = (count.parent as ViewGroup)
        assertEquals(detail.getString(R.string.mnu_item_details_product_count), texts(details)[details.indexOfChild(count) - 1])
        val description = detail.binding.contentBinding.descriptionText
        description.performClick()
        assertEquals("a tap unfolds the description", Int.MAX_VALUE, description.maxLines)
    }

    /** An available product's bottom bar slides in once laid out, and the content scrolls clear of it. */
    @Test
    fun theDetailsBottomBarSlidesInAndTheContentKeepsClearOfIt() {
        val detail = openDetail()
        val bar = detail.binding.bottomNavMnu
        standIn.waitFor("the bottom bar's slide-in") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(bar).animations.any { it is TranslateAnimation && it.duration == 500L }
        }
        assertTrue(bar.height > 0)
        assertEquals(bar.height, detail.binding.scrollView.paddingBottom)
    }

    /** The back and share buttons and the name keep below the status bar as it changes, the content above the navigation bar; share sends the product's link. */
    @Test
    fun theDetailsTopBarFollowsTheSystemBarsAndShareSendsTheProductsLink() {
        val detail = openDetail()
        val tops = listOf(detail.binding.ibBackContainerMnu, detail.binding.ibShareContainerMnu, detail.binding.itemNameTopTvMnu)
        fun margins(view: View) = view.layoutParams as ViewGroup.MarginLayoutParams
        val before = tops.map { margins(it).topMargin }
        val bottom = margins(detail.binding.motionLayoutMnu).bottomMargin
        val insets = detail.insetsFlow.value
        detail.insetsFlow.value = Margins(insets.top + 24, insets.bottom + 48, insets)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before.map { it + 24 }, tops.map { margins(it).topMargin })
        assertEquals(bottom + 48, margins(detail.binding.motionLayoutMnu).bottomMargin)

        detail.binding.ibShareContainerMnu.getChildAt(0).performClick()
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val itemId = standIn.server.state.manufacturerItems.values.first().itemId
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("/item/$itemId/delivery"))
    }

    /** The product's questions show folded; a tap unfolds the link to its answer, which opens it, and a second tap folds it. */
    @Test
    fun aQuestionUnfoldsToTheLinkOfItsAnswer() {
        val detail = openDetail()
        val question = standIn.server.state.manufacturerItems.values.first().faqList.first()
        val row = detail.itemViews.first()
        assertEquals(question.getValue("question").jsonPrimitive.content, row.questionText.text.toString())
        assertEquals(View.GONE, row.faqLink.visibility)
        // A row takes one tap a second (ViewExtensions.setOnClick).
        fun tap(view: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }
        tap(row.questionLayout)
        assertEquals(View.VISIBLE, row.faqLink.visibility)
        row.faqLink.performClick()
        assertEquals(question.getValue("link_url").jsonPrimitive.content, shadowOf(detail).nextStartedActivity.data.toString())
        tap(row.questionLayout)
        assertEquals(View.GONE, row.faqLink.visibility)
    }

    /**
     * The detail's buy button opens the checkout, which loads the product's prices and payment methods from the
     * stand-in; its continue step makes the order and asks for the delivery address of that product.
     */
    private fun addressForm(): Triple<ManufacturerItemDetailsActivity, EmbeddedCheckoutDialog, AddressFormFragment> {
        val detail = openDetail()
        detail.binding.actionButton.performClick()
        var sheet: EmbeddedCheckoutFragment? = null
        standIn.waitFor("the checkout sheet") {
            sheet = detail.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?
            sheet?.binding != null
        }
        // A delivered product is not collected on a set date.
        assertFalse(texts(sheet!!.binding!!.llAllergensList).toString(), detail.getString(R.string.item_view_directions_certain_date_alert_header) in texts(sheet!!.binding!!.llAllergensList))
        sheet!!.binding!!.btnAllergensPositive.performClick()
        standIn.waitFor("the checkout's continue button") { sheet!!.binding!!.btnBuy.isEnabled }
        sheet!!.binding!!.btnBuy.performClick()
        var dialog: EmbeddedCheckoutDialog? = null
        var form: AddressFormFragment? = null
        standIn.waitFor("the address form") {
            dialog = detail.supportFragmentManager.findFragmentByTag("Manufacture") as EmbeddedCheckoutDialog?
            form = dialog?.childFragmentManager?.fragments?.filterIsInstance<AddressFormFragment>()?.firstOrNull()
            form?.view != null
        }
        val product = standIn.server.state.manufacturerItems.values.first()
        assertEquals(product.itemId, form!!.requireArguments().getParcelable<BasicItem>("item")!!.information.itemId)
        return Triple(detail, dialog!!, form!!)
    }

    /** Fills the form with a delivery address in Copenhagen at [postalCode] and sends it. */
    private fun send(form: AddressFormFragment, postalCode: String) {
        with(form.binding) {
            listOf(nameEtBlock to "Ann Berg", emailEtBlock to "ann@example.com", phoneCodeEtBlock to "+45",
                phoneEtBlock to "20304050", address1EtBlock to "Vesterbrogade 1", postalCodeEtBlock to postalCode,
                cityEtBlock to "Copenhagen").forEach { (block, text) -> block.editText!!.setText(text) }
            continueButton.performClick()
        }
    }

    @Test
    fun anAcceptedAddressIsSetOnTheOrderAndTheProductIsPaid() {
        val (detail, dialog, form) = addressForm()
        val product = standIn.server.state.manufacturerItems.values.first()
        val orderId = standIn.server.state.orders.values.single { it.itemId == product.itemId }.orderId
        send(form, "1620")
        var overview: OrderOverviewFragment? = null
        standIn.waitFor("the order overview") {
            overview = dialog.childFragmentManager.fragments.filterIsInstance<OrderOverviewFragment>().firstOrNull()
            overview?.view != null
        }
        val sent = standIn.server.recorded("api/order/v7/$orderId/validateAndSetAddress").single()
        assertTrue(sent.body, sent.body.contains("\"postal_code\":\"1620\""))
        // Delivered in the product's country, so the order's address line reads "1620 Copenhagen, Denmark".
        assertTrue(sent.body, sent.body.contains("\"country\":\"DK\""))
        overview!!.binding.btnBuy.performClick()
        val sheet = detail.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        val options = sheet.binding!!.optionList
        standIn.waitFor("the payment options") { layOutOnScreen(options); options.childCount > 0 }
        options.getChildAt(0).performClick()
        val pay = cardForm(standIn) { detail.supportFragmentManager.fragments }
        enterCard(pay)
        pay.binding!!.btnPay.performClick()
        standIn.waitFor("the product's payment") { standIn.server.state.payments.isNotEmpty() }
    }

    @Test
    fun anAddressTheStandInRefusesShowsTheFieldsError() {
        val (detail, dialog, form) = addressForm()
        send(form, "ABC")
        standIn.waitFor("the address form again with the refused postal code") {
            val forms = dialog.childFragmentManager.fragments.filterIsInstance<AddressFormFragment>()
            forms.size == 2 && forms[1].view != null &&
                forms[1].binding.postalCodeEtBlock.error == detail.getString(R.string.mnu_checkout_address_field_invalid)
        }
        // The keyboard's done on the mended field sends the address again (EditorActionHandler's address branch).
        val postalCode = dialog.childFragmentManager.fragments.filterIsInstance<AddressFormFragment>()[1].binding.postalCodeEtBlock.editText!!
        postalCode.setText("1620")
        postalCode.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        standIn.waitFor("the order overview") { dialog.childFragmentManager.fragments.any { it is OrderOverviewFragment } }
    }

    /** A delivered product's order, a day after its purchase, shows it shipped, its address and its parcel's tracking button. */
    @Test
    fun aShippedOrderShowsItsStatusAndItsTrackingButtonOpensTheParcel() {
        val screen = shippedOrderScreen(buildJsonObject {
            put("name", "Ann Berg"); put("address1", "Vesterbrogade 1"); put("postal_code", "1620"); put("city", "Copenhagen"); put("country", "DK")
        })
        val tracking = screen.binding.orderStatus.trackAndTraceContainer
        standIn.waitFor("the shipped order") { tracking.childCount == 1 }
        assertEquals(screen.getString(R.string.order_status_state_active_manufacturer), screen.binding.header.tvStatus.text.toString())
        assertEquals(screen.getString(R.string.mnu_order_info_shipped), screen.binding.orderDetails.tvCancelInfo.text.toString())
        assertEquals("Vesterbrogade 1", screen.binding.orderDetails.tvAddressLine1.text.toString())
        views(tracking).first { it is android.widget.Button }.performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("${standIn.server.baseUrl}parcels/m-1", page.getStringExtra("URL"))
    }

    /** A Dutch delivery address without a house number addition shows the house number alone under the street. */
    @Test
    fun aDutchAddressShowsItsHouseNumberUnderTheStreet() {
        val screen = shippedOrderScreen(buildJsonObject {
            put("name", "Ann Berg"); put("street_name", "Damrak"); put("house_number", "12"); put("postal_code", "1012 LG"); put("city", "Amsterdam"); put("country", "NL")
        })
        standIn.waitFor("the address") { screen.binding.orderDetails.tvAddressLine1.text.toString() == "Damrak" }
        assertEquals("12", screen.binding.orderDetails.tvAddressLine2.text.toString())
    }

    /** Signed in, the screen of order m-1 of a delivered product, bought two days ago and delivered to [address]. */
    private fun shippedOrderScreen(address: kotlinx.serialization.json.JsonObject): ManufacturerOrderActivity {
        val state = standIn.server.state
        val now = state.now()
        val order = backend.Order("m-1", standIn.signIn().userId, state.manufacturerItems.values.first().itemId, 1, now.minus(Duration.ofDays(2)), now, now.plus(Duration.ofDays(3)))
        order.deliveryAddress = address
        state.orders[order.orderId] = order
        return Robolectric.buildActivity(ManufacturerOrderActivity::class.java,
            Intent(standIn.app, ManufacturerOrderActivity::class.java).putExtra("ORDERID", order.orderId)).setup().get()
    }
}
