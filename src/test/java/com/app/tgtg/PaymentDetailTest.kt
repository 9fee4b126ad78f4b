package com.app.tgtg

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import java.security.Provider
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The saved payment methods and vouchers, opened from Settings; a card is deleted, an added voucher is listed and opens. */
@RunWith(AppTestRunner::class)
class PaymentDetailTest {
    private val standIn = StandIn()

    @After
    fun tearDown() {
        // Removing a provider that was never added does nothing, so this holds for both tests.
        Security.removeProvider("AndroidKeyStore")
        standIn.stop()
    }

    /**
     * Fails the test if the click started any other activity than type.
     */
    private fun <T : Activity> tapTo(from: Activity, view: View, type: Class<T>): T {
        view.performClick()
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun paymentDetails(): PaymentDetailActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        return tapTo(settings, settings.findViewById(R.id.miPaymentMethods), PaymentDetailActivity::class.java)
    }

    @Test
    fun aSavedCardIsDeleted() {
        // The device's key store, which the removal clears of the card's key, kept in memory.
        Security.addProvider(object : Provider("AndroidKeyStore", "1", "in-memory device key store") {
            init {
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                    // Each key store it creates is a new in-memory PKCS12 store from the JDK's SUN
                    // provider.
                    override fun newInstance(parameter: Any?) = Security.getProvider("SUN").getService("KeyStore", "PKCS12").newInstance(parameter)
                })
            }
        })
        val user = standIn.server.state.users.getValue(standIn.signIn().userId)
        // The card's last four digits, 4242, are what the row is checked for.
        user.savedCards.add(backend.SavedCard("card-1", "visa", "4242", "ACTIVE"))
        val screen = paymentDetails()
        val list = screen.binding.rvActiveCards
        standIn.waitFor("the saved card") { screen.activeCardsAdapter!!.itemCount == 1 }
        layOutOnScreen(list)
        assertTrue(texts(list).any { it.endsWith("4242") })
        list.getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        // The confirmation is a PopupWindow, not a dialog.
        standIn.waitFor("the confirmation") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        standIn.waitFor("the card deleted") { user.savedCards.isEmpty() && screen.activeCardsAdapter!!.itemCount == 0 }
        assertTrue(screen.binding.tvEmptyState.isShown)
    }

    @Test
    fun anAddedVoucherIsListedAndOpens() {
        standIn.signIn()
        val add = paymentDetails().let { tapTo(it, it.binding.btnAddVoucher, AddVoucherActivity::class.java) }
        add.findViewById<EditText>(R.id.etVoucherCode).setText("WELCOME10")
        add.findViewById<Button>(R.id.btnAddVoucher).performClick()
        standIn.waitFor("the voucher added") { add.isFinishing }
        // Opens the payment details again, so the list is read afresh.
        val screen = paymentDetails()
        val list = screen.binding.rvActiveVouchers
        standIn.waitFor("the voucher list") { screen.voucherAdapter.itemCount == 1 && list.isShown }
        layOutOnScreen(list)
        assertTrue(texts(list).contains("Welcome voucher"))
        val detail = tapTo(screen, list.getChildAt(0), VoucherDetailActivity::class.java)
        assertEquals(standIn.server.state.vouchers.keys.single(), detail.intent.getStringExtra("voucher_id"))
    }
}
