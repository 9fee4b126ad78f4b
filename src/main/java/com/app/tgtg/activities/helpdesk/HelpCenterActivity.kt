package com.app.tgtg.activities.helpdesk

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.badges.ComponentInjectingActivity
import app.ui.binding.ActionRowBinding
import app.ui.binding.MultiLayoutBinding2
import androidx.navigation.fragment.NavHostFragment
import helpdesk.HelpCenterRequest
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
        if (savedInstanceState == null) {
            // Opened on one section: its questions, or straight its answer when it has only one.
            val request = intent.getParcelableExtra<HelpCenterRequest>("redirectToAnswer")
            viewModel.helpCenterRequest = request
            val host = NavHostFragment.create(R.xml.helpdesk_navigation)
            supportFragmentManager.beginTransaction().replace(R.id.screenContent, host).setPrimaryNavigationFragment(host).commitNow()
            request?.questions?.singleOrNull()?.let {
                viewModel.selectedQuestion = it
                host.navController.navigate(R.id.helpCenterAnswerFragment)
            }
        }
    }
}
