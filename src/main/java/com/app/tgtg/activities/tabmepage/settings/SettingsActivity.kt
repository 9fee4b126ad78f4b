package com.app.tgtg.activities.tabmepage.settings

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.discover.view.SwitchLambda
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * The settings screen. Its sign-out button logs the user out and returns to the login screen
 * (SwitchLambda kind 7).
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
            setOnClickListener { SwitchLambda(7, this@SettingsActivity).invoke() }
        })
    }
}
