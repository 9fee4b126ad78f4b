/*
 * Hosts the badges navigation graph. It colours the status bar, inflates the layout holding the
 * nav host, applies content insets, and finishes the activity when back is pressed.
 */
package com.app.tgtg.activities.badges

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import app.badges.ComponentInjectingActivity
import utils.setStatusBarColor

class BadgesActivity: ComponentInjectingActivity(0) {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setStatusBarColor(this, com.app.tgtg.R.color.blue_30, true)
        setContentView(com.app.tgtg.R.layout.activity_badges)

        // This cast throws if the container holds anything other than a NavHostFragment.
        val navHost = supportFragmentManager
            .findFragmentById(com.app.tgtg.R.id.fragment_container) as NavHostFragment

        navHost.navController

        setupContentInsets()
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }
}
