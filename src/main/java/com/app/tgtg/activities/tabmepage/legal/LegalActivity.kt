package com.app.tgtg.activities.tabmepage.legal

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * The legal screen: the terms and privacy entries of the me page.
 */
class LegalActivity : InjectableActivity(1) {
    val viewModel: LegalViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.legal_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
