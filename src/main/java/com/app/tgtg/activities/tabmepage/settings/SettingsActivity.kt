package com.app.tgtg.activities.tabmepage.settings

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.InjectableActivity
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * The settings screen. Its sign-out button logs the user out and returns to the login screen.
 */
class SettingsActivity : InjectableActivity(5) {
    val viewModel: SettingsViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(6, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.settings_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        findViewById<LinearLayout>(R.id.screenContent).addView(Button(this).apply {
            setText(R.string.settings_log_out)
            setOnClickListener {
                isEnabled = false
                lifecycleScope.launch {
                    viewModel.logout()
                    // Signed out: the login screen starts in a new task, without the screens below.
                    val intent = Intent(this@SettingsActivity, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("unauthorized", false)
                    intent.putExtra("deleted", false)
                    intent.putExtra("fromLogout", true)
                    startActivity(intent)
                    finish()
                }
            }
        })
    }
}
