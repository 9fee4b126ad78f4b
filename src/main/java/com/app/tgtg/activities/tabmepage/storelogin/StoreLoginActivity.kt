/*
 * Hosts the store login flow: onCreate inflates StoreLoginBinding, titles the toolbar and routes
 * both the toolbar back button and system back through the dispatcher to backPressedCallback.
 * StoreLoginViewModel is obtained through viewModels(), so it is scoped to this activity.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import app.ui.binding.StoreLoginBinding
import com.app.tgtg.R

/**
 * Hosts the store login and sign-up flow.
 */
class StoreLoginActivity : InjectableActivity(15) {
    val viewModel: StoreLoginViewModel by viewModels()
    /**
     * Assigned in onCreate before setContentView, and must not be read before that.
     */
    lateinit var binding: StoreLoginBinding

    private val backPressedCallback = NavigationBackCallback(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.store_login_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Registered with this activity as owner, so it is removed automatically on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
