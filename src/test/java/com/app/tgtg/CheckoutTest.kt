/*
 * Drives the app's purchase flows end to end under Robolectric, against the server state kept by
 * `standIn`, from the discover list through the item page, the checkout sheet, its payment page
 * and the after-purchase screens. `openItem`, `openCheckout`, `choose` and `buyTwo` build on one
 * another, so each test enters at the depth it needs and then changes `standIn.server.state` to
 * decide what the app sees next. Activities started by the app are not launched by themselves:
 * each test takes the started intent from the shadow and builds the next activity from it.
 * Main-looper time is advanced by hand wherever the app waits, polls or animates. One test
 * registers an in-memory key store under the provider name "AndroidKeyStore", and `tearDown`
 * removes it.
 */
package com.app.tgtg

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.notification.NotificationExplanationFragment
import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationFragment
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import app.checkout.ui.EmbeddedCheckoutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.widget.Button
import android.widget.TextView
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import app.checkout.overview.WaitForThirdPartyDialog
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import java.time.Year
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import android.os.Looper
import app.checkout.ui.CheckoutFragment
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.discover2.ItemWrapperCard
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalTime
import app.discover.view.DonationView
import com.app.tgtg.activities.donations.DonationActivity
import org.junit.After
import android.hardware.biometrics.BiometricManager
import android.util.Base64
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Security
import javax.crypto.Cipher
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow
import wd.SavedPaymentMethodRequest
import kotlin.concurrent.thread
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyStoreSpi
import java.security.PublicKey
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The item page, opened with no device position, its checkout sheet, the after-purchase steps and a donation. */
@RunWith(AppTestRunner::class)
class CheckoutTest {
    /**
     * JUnit builds a new test-class instance for each test, so every test gets its own `StandIn`
     * and server state; `tearDown` stops it.
     */
    private val standIn = StandIn()

    @After
    fun tearDown() {
        // `Security.addProvider` ignores a provider whose name is already installed, so without
        // this removal a later test would keep the key store from an earlier test, with that
        // test's keys.
        Security.removeProvider("AndroidKeyStore")
        standIn.stop()
    }

    /** Signed in, searching near the first store by hand (no location permission), the item page of [itemName]. */
    private fun openItem(itemName: String): ItemViewActivity {
        // The user is signed in before the main screen starts, so the discover list loads for that
        // user.
        standIn.signIn()
        // The search is centred on store "1001" by hand, so the list and the item page load
        // without any device location.
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        // Selecting the discover tab shows the list with the item cards.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        // The recycler only creates rows once it is laid out, so each check lays it out again
        // before looking for a card whose texts include the name.
        standIn.waitFor("the card of $itemName") {
            layOutOnScreen(list)
            views(list).any { it is ItemWrapperCard && itemName in texts(it) }
        }
        // The first matching card is clicked, so if two cards show the same name, the first one
        // laid out is chosen.
        views(list).first { it is ItemWrapperCard && itemName in texts(it) }.performClick()
        var toItem: Intent? = null
        // The intent captured here is the one the main screen tried to start, and it is used to
        // build the item page by hand.
        standIn.waitFor("the item page") { shadowOf(main).nextStartedActivity?.also { toItem = it } != null }
        // The item page covers the main screen.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        // `setup()` takes the activity through create, start and resume, so the page begins
        // loading its item at once.
        return Robolectric.buildActivity(ItemViewActivity::class.java, toItem).setup().get()
    }

    @Test
    fun theItemShowsWithoutTheDevicePosition() {
        val item = openItem("Bakery bag")
        // Seeing the description shows that the item loaded even though no device position was
        // ever given.
        standIn.waitFor("the item's description") { "A surprise bag of today's bread and pastries." in texts(item.window.decorView) }
    }

    @Test
    fun aSoldOutItemOffersTheFavouritesTooltip() {
        standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        // The sold-out item is opened straight from its id instead of through the list.
        val soldOut = standIn.server.state.items.values.first { it.name == "Cake box" }
        val toItem = Intent(main, ItemViewActivity::class.java).putExtra("item_id", soldOut.itemId)
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, toItem).setup().get()
        // The tooltip records when it was shown under a key made from the user id, so a value
        // above zero means it appeared for this user.
        val shownAt = app.AppPreferences.userId() + "_addToFavoritesToolTipShownItemView"
        standIn.waitFor("the favourites tooltip") { app.AppPreferences.preferences().getLong(shownAt, 0L) > 0L }
        // The assertion checks that the tooltip is actually visible, not only that its time was
        // recorded.
        assertEquals(View.VISIBLE, item.binding.toolTipLayout.toolTip.visibility)
        // Items on sale near it are suggested, and the bottom overlay slides up (LayoutCallback kind 1).
        standIn.waitFor("the suggestions") { item.binding.nearByStoresExpView.binding.rvNearbyStores.adapter != null }
        // Running the main looper 600 ms forward lets the slide-up animation finish, which is why
        // the alpha can be exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(1f, item.binding.nearByStoresBottomView.alpha)
    }

    /** The item page's buy button opens the checkout sheet; past its first page it loads the prices and methods. */
    private fun openCheckout(item: ItemViewActivity): EmbeddedCheckoutFragment {
        // The buy button is pressed only once the item has loaded and the button is enabled,
        // because a click on a disabled button does nothing.
        standIn.waitFor("the item") { item.viewModel.item.value != null && item.binding.btnPositive.isEnabled }
        item.binding.btnPositive.performClick()
        var sheet: EmbeddedCheckoutFragment? = null
        standIn.waitFor("the checkout sheet") {
            // The sheet is found by its "CHECKOUT" tag; it counts as ready only once its binding
            // exists.
            sheet = item.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?
            sheet?.binding != null
        }
        // The sheet's first page is the allergens notice, and its positive button moves on to the
        // checkout page.
        sheet!!.binding!!.btnAllergensPositive.performClick()
        // `btnBuy` turns on only after the prices and payment methods have arrived, so later steps
        // can rely on both being there.
        standIn.waitFor("the prices and payment methods") { sheet!!.binding!!.btnBuy.isEnabled }
        return sheet!!
    }

    /** The payment options show their names, not their types. */
    @Test
    fun thePaymentOptionsShowTheirNames() {
        val sheet = openCheckout(openItem("Bakery bag"))
        sheet.binding!!.btnBuy.performClick()
        val options = sheet.binding!!.optionList
        standIn.waitFor("the payment options") { layOutOnScreen(options); options.childCount > 0 }
        // The non-empty texts of every row are flattened into one list, so the check fails if a
        // row shows an extra label such as a type name, or if the order changes.
        assertEquals(listOf("Card", "Google Pay"), (0 until options.childCount).flatMap { texts(options.getChildAt(it)).filter { t -> t.isNotEmpty() } })
    }

    /** A voucher chosen among the options is named on the payment page as the list names it. */
    @Test
    fun theVoucherIsNamedOnThePaymentPage() {
        val item = openItem("Bakery bag")
        // Exactly one user must have this email; `single` throws if there are none or several.
        val user = standIn.server.state.users.values.single { it.email == "ann@example.com" }
        // The voucher is put into the server state before the checkout opens, so it appears among
        // the loaded options.
        standIn.server.state.vouchers["v1"] = backend.Voucher("v1", user.userId, standIn.server.state.voucherCodes.getValue("FRIEND2"), 2)
        // The option and the payment page must both show the same name, "Friend referral".
        assertEquals("Friend referral", choose(item, "Friend referral").binding!!.tvPaymentMethod.text.toString())
    }

    /** Opens [item]'s checkout, picks the option named [name] and returns its payment page once it is drawn. */
    private fun choose(item: ItemViewActivity, name: String): CheckoutFragment {
        // Every call opens a new checkout on `item`, so `choose` should be used once per item
        // page.
        val sheet = openCheckout(item)
        sheet.binding!!.btnBuy.performClick()
        val options = sheet.binding!!.optionList
        // `choose` waits until some row carries the requested name, which covers options that load
        // after the first rows.
        standIn.waitFor("the $name option") { layOutOnScreen(options); views(options).any { name in texts(it) } }
        (0 until options.childCount).map { options.getChildAt(it) }.first { name in texts(it) }.performClick()
        var pay: CheckoutFragment? = null
        // The payment page counts as drawn only once its binding exists; the first
        // `CheckoutFragment` found on the item page is taken.
        standIn.waitFor("the payment page") { pay = item.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull(); pay?.binding != null }
        return pay!!
    }

    @Test
    fun aQuantityAboveTheStockCannotBeChosen() {
        // With a stock of 1, pressing increase once would ask for 2, which is more than the stock.
        standIn.server.state.items.getValue("2001").stock = 1
        val sheet = openCheckout(openItem("Bakery bag"))
        sheet.binding!!.ivIncreaseQuantity.performClick()
        // The quantity stays at "1": the increase press is ignored at the stock limit.
        assertEquals("1", sheet.binding!!.tvSelectedQuantity.text.toString())
    }

    /** Past the allergens the sheet selects the checkout page (AnimatorEndAction 0); a drag opens it fully again (BottomSheetListener 0). */
    @Test
    fun theSheetSelectsItsPageAndADragOpensItFully() {
        val sheet = openCheckout(openItem("Bakery bag"))
        // Page 0 is the allergens page, so page 1 is the checkout page that the sheet selects
        // after it.
        standIn.waitFor("the checkout page selected") { sheet.viewModel.currentPage == 1 }
        // `design_bottom_sheet` is the Material bottom-sheet dialog's sheet view; its parent
        // layout handles the drag.
        val sheetView = sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val parent = sheetView.parent as View
        layOutOnScreen(parent)
        // The touch lands at the sheet's horizontal centre, 20 px below its top edge.
        val x = sheetView.left + sheetView.width / 2f
        val y = sheetView.top + 20f
        // Both events share down-time 0 and event-time 10 and are sent to the parent, where the
        // sheet behaviour sees them.
        fun touch(action: Int, atY: Float) = android.view.MotionEvent.obtain(0L, 10L, action, x, atY, 0).also { parent.dispatchTouchEvent(it) }
        touch(android.view.MotionEvent.ACTION_DOWN, y)
        // The finger moves 200 px down from where it went down, which is a drag on the sheet.
        touch(android.view.MotionEvent.ACTION_MOVE, y + 200f)
        standIn.waitFor("the sheet open again") {
            // Each check runs the main looper 100 ms forward, so the sheet's settle animation can
            // reach `STATE_EXPANDED`.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet.bottomSheetBehavior!!.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Two of the item, ordered and paid with the first listed method: the order is made, then the sheet
     * waits for the payment, polling its state every 3 s.
     */
    private fun buyTwo(item: ItemViewActivity): CheckoutFragment {
        val sheet = openCheckout(item)
        // One press raises the quantity from 1 to 2, which is what the buy tests later expect to
        // find on the order.
        sheet.binding!!.ivIncreaseQuantity.performClick()
        sheet.binding!!.btnBuy.performClick()
        val options = sheet.binding!!.optionList
        standIn.waitFor("the payment options") { layOutOnScreen(options); options.childCount > 0 }
        // The first row is "Card", as `thePaymentOptionsShowTheirNames` shows, so this opens the
        // card form.
        options.getChildAt(0).performClick()
        // `cardForm` returns only once the form is visible and Pay is still off.
        val pay = cardForm(standIn) { item.supportFragmentManager.fragments }
        // The page names the method as the options list does.
        assertEquals("Card", pay.binding!!.tvPaymentMethod.text.toString())
        // The card component keeps the pay button off until the card passes its checks.
        enterCard(pay, "4111 1111 1111 1112")
        // "4111 1111 1111 1112" differs from the default card number only in its last digit, and
        // the card component rejects it.
        assertFalse(pay.binding!!.btnPay.isEnabled)
        // With no number given, `enterCard` types the default "4111 1111 1111 1111", which the
        // component accepts.
        enterCard(pay)
        assertTrue(pay.binding!!.btnPay.isEnabled)
        // Pay now is drawn filled, its text readable on it.
        val button = pay.binding!!.btnPay as MaterialButton
        // The fill is read for the button's current drawable state, so a disabled or pressed tint
        // would give a different colour.
        val fill = button.backgroundTintList!!.getColorForState(button.drawableState, 0)
        // An alpha of 255 means the fill is fully opaque, and a contrast of at least 3:1 is the
        // WCAG minimum for large text and controls.
        assertTrue(Color.alpha(fill) == 255 && ColorUtils.calculateContrast(button.currentTextColor, fill) >= 3)
        pay.binding!!.btnPay.performClick()
        // Pressing Pay creates both the order and its payment; `buyTwo` returns once the server
        // has recorded the payment.
        standIn.waitFor("the payment") { standIn.server.state.payments.isNotEmpty() }
        return pay
    }

    /**
     * Every order for item "2001" is returned, whatever its state, and callers expect exactly one
     * of them through `single`.
     */
    private fun pendingOrders() = standIn.server.state.orders.values.filter { it.itemId == "2001" }

    @Test
    fun aPaidPurchaseOfTwoMakesOneOrderAndLowersTheStock() {
        val item = openItem("Bakery bag")
        buyTwo(item)
        val order = pendingOrders().single()
        // The payment must carry exactly one authorization, which holds the fields the app sent.
        val sent = standIn.server.state.payments.getValue(order.paymentId).authorizations.single()
        assertEquals("CREDITCARD", sent["payment_type"]!!.jsonPrimitive.content)
        assertEquals(false, sent["use_credits"]!!.jsonPrimitive.boolean)
        // The payload is itself a JSON string, so it is parsed again before its fields are read.
        val card = JSONObject(sent["payload"]!!.jsonPrimitive.content)
        assertEquals("scheme", card.getString("type"))
        // The number typed with spaces, "4111 1111 1111 1111", is sent without them as
        // "4111111111111111".
        assertEquals("4111111111111111", card.getString("cardNumber"))
        assertEquals(2, order.quantity)
        // Stock goes down as soon as the order is made: the aborted-purchase test ends at 5 after
        // giving back the 2, so here 5 − 2 = 3.
        assertEquals(3, standIn.server.state.items.getValue("2001").stock)
        val toAfterPurchase = paid(item)
        // The after-purchase screen receives the order id as "RECEIPT_ID".
        assertEquals(order.orderId, toAfterPurchase.getStringExtra("RECEIPT_ID"))
        assertEquals("ACTIVE", order.state)
        // Marking the order paid does not lower the stock again; it stays at 3.
        assertEquals(3, standIn.server.state.items.getValue("2001").stock)
        walkTheAfterPurchaseSteps(toAfterPurchase)
    }

    /** The stand-in marks the pending order paid: the item page starts the after-purchase screen, and nothing else. */
    private fun paid(item: ItemViewActivity): Intent {
        // Only the server state changes here; the item page finds out through its own polling.
        standIn.server.state.markPaid(pendingOrders().single().paymentId)
        val started = mutableListOf<Intent>()
        standIn.waitFor("the after-purchase screen") {
            // Each check moves the main looper 3 s forward, one polling interval of the sheet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // `generateSequence` empties the queue of started activities, so every launch is
            // collected, not only the latest one.
            generateSequence { shadowOf(item).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == PostPurchaseActivity::class.java.name }
        }
        // Exactly one activity must have started, the after-purchase one; any other launch fails
        // the test.
        assertEquals(listOf(PostPurchaseActivity::class.java.name), started.map { it.component?.className })
        return started.single()
    }

    /** "Order confirmed!" with its description and share buttons fades in; a share button opens its share. */
    @Test
    fun theOrderConfirmationFadesInAndAShareButtonOpensItsShare() {
        val item = openItem("Bakery bag")
        buyTwo(item)
        // This after-purchase screen is built from the same intent that `paid` checked.
        val after = Robolectric.buildActivity(PostPurchaseActivity::class.java, paid(item)).setup().get()
        val host = after.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        var success: PurchaseSuccessFragment? = null
        standIn.waitFor("the order confirmation") {
            // The step currently shown is the nav host's primary navigation fragment; a cast with
            // `as?` keeps the wait going while another fragment is shown.
            success = host.childFragmentManager.primaryNavigationFragment as? PurchaseSuccessFragment
            success?.view != null
        }
        // Three seconds of main-looper time let the fade-ins finish, so both alphas below are
        // exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val screen = success!!.requireView()
        // The message passed to this assertion lists the texts on screen, so a failure shows what
        // appeared instead.
        assertTrue(texts(screen).toString(), "Order confirmed!" in texts(screen))
        val binding = success!!.sharingBinding!!
        assertEquals(1f, binding.description.alpha)
        assertEquals(1f, binding.sharingLayout.alpha)
        // The share button is picked by its label text, the WhatsApp share target string.
        views(binding.sharingLayout).first { it is Button && it.text == after.getString(R.string.share_target_whatsapp) }.performClick()
        var share: Intent? = null
        standIn.waitFor("the share") {
            // Each check runs the main looper 500 ms forward, until the share intent is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(after).nextStartedActivity?.also { share = it } != null
        }
        // The share is offered through the system chooser, not sent to a single app directly.
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
    }

    /**
     * With notifications off and no phone number, the after-purchase steps are the success screen, the
     * notification explanation, the phone explanation and the phone prompt; the number given is saved and the
     * main screen opens after the purchase, with the new order's banner.
     */
    private fun walkTheAfterPurchaseSteps(toAfterPurchase: Intent) {
        // Notifications are switched off before the activity is built, so the flow includes the
        // notification explanation step.
        shadowOf(standIn.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val after = Robolectric.buildActivity(PostPurchaseActivity::class.java, toAfterPurchase).setup().get()
        val host = after.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // `tap` waits until the shown step is of class `step`, runs `before` on its view for
        // checks or input, then clicks `button`; an `isInstance` check keeps the wait going while
        // an earlier step is still shown.
        fun tap(step: Class<*>, button: Int, before: (View) -> Unit = {}) {
            var view: View? = null
            standIn.waitFor("the step ${step.simpleName}") {
                view = host.childFragmentManager.primaryNavigationFragment?.takeIf { step.isInstance(it) }?.view
                view != null
            }
            before(view!!)
            view!!.findViewById<View>(button).performClick()
        }
        // The success screen's negative button moves on to the next step.
        tap(PurchaseSuccessFragment::class.java, R.id.btnNegative)
        // Each step's decline button reads beside its filled one.
        tap(NotificationExplanationFragment::class.java, R.id.negativeCta) { assertTrue(readable(it.findViewById(R.id.negativeCta))) }
        // Accepting the explanation leads to the phone prompt.
        tap(PhoneExplanationFragment::class.java, R.id.positiveButton) { assertTrue(readable(it.findViewById(R.id.negativeButton))) }
        // The number has to be entered before the positive button is clicked, because `before`
        // runs first.
        tap(PhonePromptFragment::class.java, R.id.positiveButton) {
            assertTrue(readable(it.findViewById(R.id.negativeButton)))
            // The number field takes the focus, so the number can be typed.
            assertTrue(it.findViewById<EditText>(R.id.phoneNumberEdit).requestFocus())
            it.findViewById<EditText>(R.id.phoneNumberEdit).setText("20304050")
        }
        var toMain: Intent? = null
        // Finishing the prompt starts the main screen; the intent is kept so that screen can be
        // built from it.
        standIn.waitFor("the main screen") { shadowOf(after).nextStartedActivity?.also { toMain = it } != null }
        // The number reaches the server after the flow ends, so it is waited for separately.
        standIn.waitFor("the number saved") { standIn.server.state.users.values.any { it.phoneNumber == "20304050" } }
        assertEquals(MainActivity::class.java.name, toMain!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The banner for the new order must show on the rebuilt main screen.
        standIn.waitFor("the new order's banner") { main.findViewById<View>(R.id.alertBanner).visibility == View.VISIBLE }
    }

    /**
     * This test runs on a screen 411 dp wide and 891 dp high, the size at which the sheet's shown
     * views are checked at the end.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anUnpaidPurchaseIsAbortedWithTheOrderCancelledMessage() {
        val item = openItem("Bakery bag")
        buyTwo(item)
        val order = pendingOrders().single()
        standIn.waitFor("the order given back") {
            // Each check moves the main looper 5 s forward, so the sheet keeps polling the unpaid
            // payment until the order is aborted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            order.state == "ABORTED"
        }
        // Aborting gives back the 2 reserved items: 3 + 2 = 5.
        assertEquals(5, standIn.server.state.items.getValue("2001").stock)
        standIn.waitFor("the order-cancelled popup") {
            // Only a popup that is showing and carries the cancelled title counts; an older popup
            // window is passed over.
            shadowOf(standIn.app).latestPopupWindow?.takeIf { it.isShowing }
                ?.let { item.getString(R.string.order_has_been_canceled_popup_title) in texts(it.contentView) } == true
        }
        // OK leaves the checkout page alone on the sheet, the options' rows not drawn over it.
        val ok = item.getString(R.string.order_has_been_canceled_popup_btn)
        views(shadowOf(standIn.app).latestPopupWindow!!.contentView).first { it is Button && it.text == ok }.performClick()
        // Three seconds let the sheet settle before its visible views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val sheet = item.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        val shown = views(sheet.requireView()).filter { it.isShown }
        // Of the sheet's page views, only `llCheckout` may be shown.
        assertEquals(listOf(sheet.binding!!.llCheckout), shown.filter { it in sheet.pageViews })
        val onScreen = shown.filterIsInstance<TextView>().map { it.text.toString() }
        // The store name must still be on screen while neither option name is, and the message
        // lists what was shown.
        assertTrue(onScreen.toString(), "Corner Bakery" in onScreen && "Card" !in onScreen && "Google Pay" !in onScreen)
    }

    /**
     * A saved card whose secret the device keeps, encrypted for the card's key in the device's key store: the pay
     * button asks for the fingerprint, and once it matches the secret is decrypted and sent for the order, which
     * stays unpaid until the stand-in is told otherwise.
     */
    @Test
    fun aSavedCardIsPaidWithItsKeptSecretAfterTheBiometricPrompt() {
        // A fresh 2048-bit RSA key pair serves as the card's key for this test only.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // `addProvider` puts the provider last, and `tearDown` removes it by the name
        // "AndroidKeyStore".
        Security.addProvider(object : Provider("AndroidKeyStore", "1", "in-memory device key store") {
            init {
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                    // Because `newInstance` is overridden, the empty class name is never used;
                    // each `KeyStore` instance gets a new `DeviceKeys` over the same key pair
                    // under the alias "card-1".
                    override fun newInstance(parameter: Any?) = DeviceKeys(mapOf("card-1" to keys))
                })
            }
        })
        // The biometric manager reports that authentication is possible, so Pay leads to the
        // prompt.
        Shadow.extract<ShadowBiometricManager>(standIn.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // RSA with PKCS#1 padding under a 2048-bit key gives 256 bytes of ciphertext and takes up
        // to 245 bytes of input, well above the 11 bytes of "card-secret".
        val secret = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, keys.public) }
            .doFinal("card-secret".toByteArray())
        val cardStore = standIn.graph.localDatabaseProvider.get().bioDataDao()
        // `join` waits for the write to finish, so the stored request is there before the checkout
        // reads it.
        thread { cardStore.send(SavedPaymentMethodRequest("card-1", Base64.encodeToString(secret, Base64.DEFAULT))) }.join()
        val item = openItem("Bakery bag")
        // The saved card is added after the item page opens but before the checkout, whose method
        // loading picks it up.
        standIn.server.state.users.values.single { it.email == "ann@example.com" }.savedCards.add(backend.SavedCard("card-1", "visa", "4242", "ACTIVE"))
        val sheet = openCheckout(item)
        // The saved card is the checkout's preselected method: the buy button pays with it.
        assertTrue("4242" in sheet.binding!!.btnBuy.text)
        sheet.binding!!.btnBuy.performClick()
        var pay: CheckoutFragment? = null
        standIn.waitFor("the payment sheet") {
            pay = item.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()
            // A saved card needs no card form, so the page is ready as soon as Pay is enabled.
            pay?.binding?.btnPay?.isEnabled == true
        }
        pay!!.binding!!.btnPay.performClick()
        standIn.waitFor("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Nothing is sent before the fingerprint matches.
        assertTrue(standIn.server.state.payments.isEmpty())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        standIn.waitFor("the payment") { standIn.server.state.payments.isNotEmpty() }
        val sent = standIn.server.state.payments.values.single().authorizations.single()
        // The payload is the decrypted text, which shows that the private key under "card-1" was
        // used.
        assertEquals("card-secret", sent["payload"]!!.jsonPrimitive.content)
        assertEquals("card-1", JSONObject(sent["custom_payload"]!!.jsonPrimitive.content).getString("stored_payment_method_id"))
        // The payment stays "PENDING" because nothing has marked it paid.
        assertEquals("PENDING", standIn.server.state.payments.values.single().state)
    }

    /** A euro item paid with Satispay: its payment sheet waits full screen for the payment in Satispay's app. */
    private fun waitForSatispay(): Pair<ItemViewActivity, WaitForThirdPartyDialog> {
        // The currency is changed before the item page opens, so the page and its checkout load
        // the item in euros.
        standIn.server.state.items.getValue("2001").currency = "EUR"
        val item = openItem("Bakery bag")
        val pay = choose(item, "Satispay")
        standIn.waitFor("the payment sheet") { pay.binding!!.btnPay.isEnabled }
        pay.binding!!.btnPay.performClick()
        var wait: WaitForThirdPartyDialog? = null
        standIn.waitFor("the wait for Satispay") {
            // The wait screen is a child of the payment page, found under `WAIT_FOR_THIRD_PARTY`.
            wait = pay.childFragmentManager.findFragmentByTag(CheckoutFragment.WAIT_FOR_THIRD_PARTY) as WaitForThirdPartyDialog?
            wait?.binding != null
        }
        // The text checked here confirms that the wait screen names Satispay.
        assertEquals("Finish the payment in Satispay.", wait!!.binding!!.descriptionMiddle.text.toString())
        return item to wait!!
    }

    @Test
    fun paidInSatispayTheWaitsStatusCheckOpensTheOrder() {
        val (item, wait) = waitForSatispay()
        val order = pendingOrders().single()
        // The payment must be recorded with provider "SATISPAY".
        assertEquals("SATISPAY", standIn.server.state.payments.getValue(order.paymentId).provider)
        standIn.server.state.markPaid(order.paymentId)
        // The status check is pressed by hand after the server marks the order paid, instead of
        // waiting for a poll.
        wait.binding!!.btnCheckPaymentStatus.performClick()
        var toAfterPurchase: Intent? = null
        standIn.waitFor("the after-purchase screen") {
            // Only a launch of the after-purchase screen ends the wait; other launches are
            // skipped.
            shadowOf(item).nextStartedActivity?.takeIf { it.component?.className == PostPurchaseActivity::class.java.name }
                ?.also { toAfterPurchase = it } != null
        }
        assertEquals(order.orderId, toAfterPurchase!!.getStringExtra("RECEIPT_ID"))
    }

    @Test
    fun cancellingTheWaitNotYetPaidGivesTheOrderBack() {
        val (item, wait) = waitForSatispay()
        val order = pendingOrders().single()
        // Cancelling does not abort the order at once; a popup asks first.
        wait.binding!!.btnCancel.performClick()
        var popup: View? = null
        standIn.waitFor("the are-you-done popup") {
            popup = shadowOf(standIn.app).latestPopupWindow?.takeIf { it.isShowing }?.contentView
                ?.takeIf { "Are you done paying in Satispay?" in texts(it) }
            popup != null
        }
        // The negative answer, meaning not yet paid, gives the order back.
        views(popup!!).first { it is Button && it.text.toString() == item.getString(R.string.waiting_third_party_popup_negative_btn) }.performClick()
        // Half a second lets the abort request run before the state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        standIn.waitFor("the order given back") { order.state == "ABORTED" }
        // The stock is back at 5, with no items kept by the cancelled order.
        assertEquals(5, standIn.server.state.items.getValue("2001").stock)
    }

    /** Discover's donation card opens the donation screen, whose donate button pays through the same checkout. */
    @Test
    fun aDonationGoesThroughTheSameCheckout() {
        // The item is marked with `donation = true`, which gives the list its donation card.
        standIn.server.state.items["2901"] = backend.Item("2901", "1002", "Meal for the shelter", "Pays a warm meal at the shelter.",
            "MEAL", emptyList(), "BAG_ALLOWED", "DKK", 2000, 2000, 100, 3, LocalTime.MIDNIGHT, LocalTime.MIDNIGHT,
            LocalTime.of(23, 59), null, 0, donation = true)
        standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        // Each check lays the list out again until the donation card appears.
        standIn.waitFor("the donation card") { layOutOnScreen(list); views(list).any { it is DonationView } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(list).first { it is DonationView }.performClick()
        var toDonation: Intent? = null
        standIn.waitFor("the donation screen") { shadowOf(main).nextStartedActivity?.also { toDonation = it } != null }
        val donation = Robolectric.buildActivity(DonationActivity::class.java, toDonation).setup().get()
        standIn.waitFor("the donate button") { donation.binding.btnPositive.isEnabled }
        donation.binding.btnPositive.performClick()
        var sheet: EmbeddedCheckoutFragment? = null
        standIn.waitFor("the donation checkout") {
            // The donation checkout shares the item page's tag and counts as ready once buy is
            // enabled.
            sheet = donation.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?
            sheet?.binding?.btnBuy?.isEnabled == true
        }
        sheet!!.binding!!.btnBuy.performClick()
        val options = sheet!!.binding!!.optionList
        standIn.waitFor("the payment options") { layOutOnScreen(options); options.childCount > 0 }
        options.getChildAt(0).performClick()
        val pay = cardForm(standIn) { donation.supportFragmentManager.fragments }
        enterCard(pay)
        pay.binding!!.btnPay.performClick()
        standIn.waitFor("the donation's payment") { standIn.server.state.payments.isNotEmpty() }
        val order = standIn.server.state.orders.values.single { it.itemId == "2901" }
        // The donation was bought without changing the quantity, so the order holds 1.
        assertEquals(1, order.quantity)
        // Paid, the thanks page opens; its text is readable on its background.
        standIn.server.state.markPaid(order.paymentId)
        var toThanks: Intent? = null
        standIn.waitFor("the thanks page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // `firstOrNull` stops at the first after-purchase launch, so any launches after it
            // stay queued.
            generateSequence { shadowOf(donation).nextStartedActivity }.firstOrNull { it.component?.className == PostPurchaseActivity::class.java.name }?.also { toThanks = it } != null
        }
        val thanks = Robolectric.buildActivity(PostPurchaseActivity::class.java, toThanks).setup().get()
        standIn.waitFor("the thanks") { thanks.findViewById<TextView>(R.id.description)?.isShown == true }
        val text = thanks.findViewById<TextView>(R.id.description)
        // 4.5:1 is the WCAG AA contrast minimum for normal text, checked against the `primary_30`
        // colour.
        assertTrue(ColorUtils.calculateContrast(text.currentTextColor, thanks.getColor(R.color.primary_30)) >= 4.5)
    }
}

/** The payment sheet among [fragments], once its card form shows with the pay button off. */
internal fun cardForm(standIn: StandIn, fragments: () -> List<Fragment>): CheckoutFragment {
    // `cardForm` can be used for both item and donation checkouts, since the caller supplies the
    // fragment list to search.
    var pay: CheckoutFragment? = null
    standIn.waitFor("the payment sheet's card form") {
        pay = fragments().filterIsInstance<CheckoutFragment>().firstOrNull()
        // Pay must be off while the form is shown, which proves the form starts out empty and
        // unvalidated.
        pay?.binding?.rootView?.findViewById<View>(R.id.cardForm)?.visibility == View.VISIBLE && !pay!!.binding!!.btnPay.isEnabled
    }
    return pay!!
}

/** Types [number], an expiry two years ahead and a security code into the payment sheet's card form. */
internal fun enterCard(pay: CheckoutFragment, number: String = "4111 1111 1111 1111") {
    // All three fields sit under the binding's root view, not under direct binding properties.
    val root = pay.binding!!.rootView
    root.findViewById<EditText>(R.id.etCardNumber).setText(number)
    // The expiry is built from the last two digits of the current year plus two, so a year ending
    // in 30 gives "12/32", which keeps the card from looking expired.
    root.findViewById<EditText>(R.id.etCardExpiry).setText("12/" + (Year.now().value % 100 + 2))
    root.findViewById<EditText>(R.id.etCardSecurityCode).setText("737")
}

/** The device's key store, kept in memory: a key pair for each alias, its public half under a bare certificate. */
internal class DeviceKeys(private val keys: Map<String, KeyPair>) : KeyStoreSpi() {
    /**
     * The private half is returned for a known alias, and null for an unknown one; the password is
     * ignored.
     */
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.private
    /**
     * Each call builds a new certificate object that carries only the public key; its `verify`
     * methods accept any key.
     */
    override fun engineGetCertificate(alias: String): Certificate? = keys[alias]?.let { pair ->
        object : Certificate("bare") {
            override fun getEncoded() = pair.public.encoded
            override fun verify(key: PublicKey) = Unit
            override fun verify(key: PublicKey, sigProvider: String) = Unit
            override fun toString() = "bare certificate of $alias"
            override fun getPublicKey(): PublicKey = pair.public
        }
    }
    /**
     * The chain is just the one bare certificate, or null for an unknown alias.
     */
    override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf(it) }
    /**
     * The creation date is the time of each call, not a stored value.
     */
    override fun engineGetCreationDate(alias: String) = Date()
    /**
     * The store is read-only: every call that writes or deletes an entry throws.
     */
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) = throw UnsupportedOperationException()
    /**
     * The aliases are those of the map passed in, which for the biometric test is only "card-1".
     */
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
    override fun engineContainsAlias(alias: String) = alias in keys
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = alias in keys
    /**
     * No entry is certificate-only; every alias maps to a key pair.
     */
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    /**
     * `KeyStore` refuses other calls until it has been loaded, so this no-op load lets app code
     * load it and then go on.
     */
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}
