/*
 * Hosts the rating flow's navigation fragment in an edge-to-edge window with a transparent status
 * bar and a light status-bar appearance. It closes itself when the injected token manager fires
 * its callback.
 */
package com.app.tgtg.activities.rating

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment

import app.AuthTokens

import app.activities.base.ComponentActivityBase

import app.util.ResourceColors

import com.app.tgtg.R

import insets.InsetsControllerApi23
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApiBase

import javax.inject.Inject

import windowhelpers.WindowInsetsHelper

class RatingActivity : ComponentActivityBase(3) {
    @Inject
    lateinit var tokenManager: AuthTokens

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn under the system bars. The status bar colour set below only shows
        // because the flags let the window draw the bars' background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_rating)
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        (fragment as NavHostFragment).navController
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ResourceColors.getColor(resources, R.color.color_transparent_white_0)
        val decorView = window.decorView
        val insetsHelper = WindowInsetsHelper(decorView, 19)
        // Picks the insets controller matching the running API level
        val sdkInt = Build.VERSION.SDK_INT
        // The highest matching level wins: API 28 gets the Api26 controller and API 22 gets the
        // base one.
        val insetsController = if (sdkInt >= 30) {
            InsetsControllerApi30(window, insetsHelper)
        } else if (sdkInt >= 26) {
            InsetsControllerApi26(window, insetsHelper)
        } else if (sdkInt >= 23) {
            InsetsControllerApi23(window, insetsHelper)
        } else {
            InsetsControllerApiBase(window, insetsHelper)
        }
        insetsController.setAppearanceLightStatusBars(true)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume and left in place until onDestroy, so a callback fired while the
        // activity is paused also finishes it.
        tokenManager.tokenCallback = { finish() }
    }

    override fun onDestroy() {
        // Swapped for a no-op before teardown, so the manager no longer holds a lambda that
        // captures this activity.
        tokenManager.tokenCallback = {}
        super.onDestroy()
    }
}
