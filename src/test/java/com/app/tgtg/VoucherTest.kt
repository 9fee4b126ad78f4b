package com.app.tgtg

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A voucher code is added to the account; a wrong code shows why it was refused. */
@RunWith(AppTestRunner::class)
class VoucherTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aCodeIsAddedAndAWrongOneRefused() {
        standIn.signIn()
        val screen = Robolectric.buildActivity(AddVoucherActivity::class.java, Intent(standIn.app, AddVoucherActivity::class.java)).setup().get()
        val code = screen.findViewById<EditText>(R.id.etVoucherCode)
        val error = screen.findViewById<TextView>(R.id.tvVoucherError)
        code.setText("NOSUCHCODE")
        screen.findViewById<Button>(R.id.btnAddVoucher).performClick()
        // The error appears after the server answers, so the test waits until it is shown.
        standIn.waitFor("the code's error") { error.isShown }
        assertEquals(screen.getString(R.string.add_voucher_error_not_valid), error.text.toString())

        code.setText("welcome10")
        // Just editing the code hides the error, with no click.
        assertEquals("an edit hides the error", android.view.View.GONE, error.visibility)
        screen.findViewById<Button>(R.id.btnAddVoucher).performClick()
        standIn.waitFor("the voucher added") { screen.isFinishing }
        // The code was typed as welcome10; the one voucher in the server state reads WELCOME10.
        assertEquals("WELCOME10", standIn.server.state.vouchers.values.single().code.code)
    }

    /** A code whose request fails (the server has lost the user) shows the failure. */
    @Test
    fun aFailedRequestIsShown() {
        // signIn returns the user. Removing that user from the server state makes the add request
        // fail while the app still holds its session.
        standIn.server.state.users.remove(standIn.signIn().userId)
        val screen = Robolectric.buildActivity(AddVoucherActivity::class.java, Intent(standIn.app, AddVoucherActivity::class.java)).setup().get()
        screen.findViewById<EditText>(R.id.etVoucherCode).setText("welcome10")
        screen.findViewById<Button>(R.id.btnAddVoucher).performClick()
        standIn.waitFor("the failure shown") { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        // After the failure the screen stays open.
        assertEquals(false, screen.isFinishing)
    }
}
