package com.app.tgtg.activities.helpdesk

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.badges.ComponentInjectingActivity
import com.app.tgtg.R

/**
 * Hosts the help center fragments, which share its HelpCenterViewModel.
 */
class HelpCenterActivity : ComponentInjectingActivity(7) {
    val viewModel: HelpCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.help_center_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
