/*
 * Settings menu. onCreate points each menu item at its screen through open, which starts that
 * screen with a slide. It points the back button at the back dispatcher, so the button acts like
 * system back. onResume reads the stored user each time the screen comes to the front and sets the
 * payment methods mark from it.
 */
package com.app.tgtg.activities.tabmepage.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.discover.view.SwitchLambda
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.customview.MenuItemView

/**
 * The settings screen: the account details, payment methods (marked while a saved method has expired),
 * notification settings and hidden stores, and the sign-out button, which logs the user out and returns to the
 * login screen (SwitchLambda kind 7).
 */
class SettingsActivity : InjectableActivity(5) {
    val viewModel: SettingsViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(6, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The callback is registered with this activity as its owner, so it is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        findViewById<View>(R.id.miAccountDetails).setOnClickListener { open(AccountDetailsActivity::class.java) }
        findViewById<View>(R.id.miPaymentMethods).setOnClickListener { open(PaymentDetailActivity::class.java) }
        findViewById<View>(R.id.miNotifications).setOnClickListener { open(NotificationSettingsActivity::class.java) }
        findViewById<View>(R.id.miHiddenStores).setOnClickListener { open(HiddenStoresActivity::class.java) }
        findViewById<View>(R.id.logOutButton).setOnClickListener { SwitchLambda(7, this).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onCreate, so the mark is read again whenever this
        // screen returns to the front, for example after the payment detail screen closes.
        findViewById<MenuItemView>(R.id.miPaymentMethods)
            .setExpiredPaymentBreadcrumb(viewModel.userRepository.getUser().hasExpiredPaymentMethods)
    }

    /**
     * All four menu items share this. The transition is set right after startActivity so the new
     * screen slides in from the right.
     */
    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
