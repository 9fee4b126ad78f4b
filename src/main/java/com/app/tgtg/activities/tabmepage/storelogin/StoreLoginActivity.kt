package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * Hosts the store login and sign-up flow.
 */
class StoreLoginActivity : InjectableActivity(15) {
    val viewModel: StoreLoginViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.store_login_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
