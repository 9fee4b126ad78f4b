package com.app.tgtg.activities.demographics

import android.os.Bundle

import app.AuthTokens

import app.activities.base.ComponentActivityBase

import com.app.tgtg.R

import javax.inject.Inject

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
    }

    override fun onResume() {
        super.onResume()
        // The questions need a signed-in user, so the screen closes when the tokens go away.
        authTokens.tokenCallback = { finish() }
    }
}
