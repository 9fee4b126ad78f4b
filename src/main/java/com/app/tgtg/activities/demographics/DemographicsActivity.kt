package com.app.tgtg.activities.demographics

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import app.AuthTokens

import app.activities.base.ComponentActivityBase

import com.app.tgtg.R

import javax.inject.Inject
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hosts the demographics questions and their thanks screen in a navigation host; the screens
 * share one DemographicsViewModel through the activity.
 */
class DemographicsActivity : ComponentActivityBase(1) {
    @Inject
    lateinit var authTokens: AuthTokens

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demographics)
        // The thanks page's done and account link pop the whole flow, its first page too: with no page left, it closes.
        val pages = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.currentBackStack
        lifecycleScope.launch { pages.dropWhile { it.isEmpty() }.first { it.isEmpty() }; finish() }
    }

    override fun onResume() {
        super.onResume()
        // The questions need a signed-in user, so the screen closes when the tokens go away.
        authTokens.tokenCallback = { finish() }
    }

    override fun onDestroy() {
        authTokens.tokenCallback = {}
        super.onDestroy()
    }
}
