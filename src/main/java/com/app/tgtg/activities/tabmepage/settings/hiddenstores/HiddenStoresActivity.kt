package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.close
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * Lists the stores the user hid from discover.
 */
class HiddenStoresActivity : InjectableActivity(9) {
    val viewModel: HiddenStoresViewModel by viewModels()

    fun viewModel(): HiddenStoresViewModel = viewModel

    private val backPressedCallback = NavigationBackCallback(10, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.hidden_stores_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
