package com.app.tgtg.activities.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.AppPreferences2
import app.badges.ComponentInjectingActivity
import app.login2.LoginClickListener
import app.login2.LoginStateCollector
import com.app.tgtg.R
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import kotlinx.coroutines.launch

/**
 * The sign-in screen: Facebook, Google or e-mail. Each button first asks for consent, then the
 * view model opens the next step (terms sheet or e-mail screen) through its navigation event.
 * Extras: "unauthorized" (the session ended), "deleted" (the account was deleted), "fromLogout".
 * Seven quick taps on the logo open the server selector (debug).
 */
class LoginActivity : ComponentInjectingActivity(11) {

    val viewModel: LoginViewModel by viewModels()

    /** Where the consent step before a login method registers its result. */
    val consentManager: ActivityResultRegistry get() = activityResultRegistry

    /** Taps on the logo within three seconds of [lastTapTime]. */
    var tapCount = 0
    var lastTapTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<View>(R.id.btnFacebook).setOnClickListener { LoginClickListener(this, 1)(it) }
        findViewById<View>(R.id.btnGoogle).setOnClickListener { LoginClickListener(this, 2)(it) }
        findViewById<View>(R.id.btnEmail).setOnClickListener { LoginClickListener(this, 3)(it) }
        findViewById<View>(R.id.logo).setOnClickListener(com.adyen.checkout.qrcode.b_2(6, this))

        viewModel.navigationEvent.observe(this, Observer { route -> LoginClickListener(this, 0)(route) })
        lifecycleScope.launch { LoginStateCollector(this@LoginActivity)(this) }

        // First run: the onboarding pages come over this screen until they are seen or skipped.
        if (savedInstanceState == null && !AppPreferences2.appsettings.getBoolean("onboardingFinished", false)) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }

        // A deleted account or an ended session says why the user is back here.
        if (intent.getBooleanExtra("deleted", false)) {
            Toast.makeText(this, R.string.login_account_deleted, Toast.LENGTH_LONG).show()
        } else if (intent.getBooleanExtra("unauthorized", false) && !intent.getBooleanExtra("fromLogout", false)) {
            Toast.makeText(this, R.string.login_session_expired, Toast.LENGTH_LONG).show()
        }
    }

    /** The Google sign-in answers here (request 4321, started by the terms sheet). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4321) {
            viewModel.googleSignInHelper?.onActivityResult(data)
        } else {
            viewModel.facebookLoginHelper?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
