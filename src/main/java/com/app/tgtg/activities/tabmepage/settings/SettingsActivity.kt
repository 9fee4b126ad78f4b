package com.app.tgtg.activities.tabmepage.settings

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import kotlinx.coroutines.launch

/**
 * The settings screen. Its sign-out button logs the user out and closes the screen.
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
                    close()
                }
            }
        })
    }
}
