package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * The account details screen, opened from settings and the profile.
 */
class AccountDetailsActivity : InjectableActivity(6) {
    val viewModel: ProfileViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.account_details_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
