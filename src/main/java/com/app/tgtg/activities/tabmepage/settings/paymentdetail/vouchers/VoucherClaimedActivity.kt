/*
 * Shows a confirmation screen built on the shared simple-screen layout: the toolbar title and back
 * button come from that layout, and two buttons are added in code to its screenContent container.
 * Both buttons use VoucherClickListener, told apart by 0 and 1. The view model is reached lazily
 * through viewModelLazy.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import voucher.VoucherClickListener

/**
 * Confirms a claimed voucher. One button goes on to the app, the other opens the referral terms.
 */
class VoucherClaimedActivity : InjectableActivity(12) {
    /**
     * Keeping the Lazy itself means the view model is created only on the first read of viewModel.
     */
    val viewModelLazy: Lazy<VoucherClaimedViewModel> = viewModels()

    val viewModel: VoucherClaimedViewModel
        get() = viewModelLazy.value

    private val backPressedCallback = NavigationBackCallback(13, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.voucher_claimed_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Registered with this activity as its lifecycle owner, so the dispatcher drops it when
        // the activity is destroyed; the toolbar back button goes through the same dispatcher.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val content = findViewById<LinearLayout>(R.id.screenContent)
        // Buttons are appended in order, so the continue button sits above the terms button.
        content.addView(Button(this).apply {
            setText(R.string.voucher_claimed_continue)
            setOnClickListener(VoucherClickListener(this@VoucherClaimedActivity, 0))
        })
        content.addView(Button(this).apply {
            setText(R.string.user_referral_invite_friend_faq_terms)
            setOnClickListener(VoucherClickListener(this@VoucherClaimedActivity, 1))
        })
    }
}
