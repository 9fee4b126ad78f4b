package com.app.tgtg.activities.helpdesk

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.badges.ComponentInjectingActivity
import app.ui.binding.ActionRowBinding
import app.ui.binding.MultiLayoutBinding2
import com.app.tgtg.R

/**
 * Hosts the help center fragments, which share its HelpCenterViewModel.
 */
class HelpCenterActivity : ComponentInjectingActivity(7) {
    val viewModel: HelpCenterViewModel by viewModels()

    /** The screen's views: the root, its content box, and as data the toolbar row. */
    lateinit var binding: MultiLayoutBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        binding = MultiLayoutBinding2(root, findViewById(R.id.screenContent), ActionRowBinding.bind(root), 1)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.help_center_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
