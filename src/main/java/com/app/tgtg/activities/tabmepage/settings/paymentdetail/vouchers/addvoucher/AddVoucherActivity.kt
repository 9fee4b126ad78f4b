package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * Redeems a voucher code; the code and IS_ONBOARDING come in the intent.
 */
class AddVoucherActivity : InjectableActivity(13) {
    val viewModel: AddVoucherViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(14, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.add_voucher_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
