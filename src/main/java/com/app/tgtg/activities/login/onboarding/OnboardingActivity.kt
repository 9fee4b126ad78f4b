package com.app.tgtg.activities.login.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import app.badges.ComponentInjectingActivity
import app.onboarding.OnboardingFragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel

/**
 * First-run introduction: hosts the paged [OnboardingFragment], which shares this screen's
 * [LoginViewModel] and closes the screen when onboarding is finished or skipped.
 */
class OnboardingActivity : ComponentInjectingActivity(14) {

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // A recreated screen keeps the fragment the system restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, OnboardingFragment(), null)
                .commit()
        }
    }
}
