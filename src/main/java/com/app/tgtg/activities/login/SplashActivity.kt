package com.app.tgtg.activities.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.AuthTokens
import app.TrackingSettingsRepository
import app.activities.base.ComponentActivityBase
import app.login2.SplashDeepLinkHandler
import app.login2.SplashLoginRedirect
import app.login2.loadSettings
import app.navigation.Navigator
import app.update.UpdateManager
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import kotlinx.coroutines.launch
import launcher.MainActivityLauncher

/**
 * The launcher screen: shows the app's name while the session is checked, then opens a stored
 * deep link or resumed payment, the main screen for a signed-in user, or the login; an app
 * version the settings block gets the update-required screen instead.
 */
class SplashActivity : ComponentActivityBase(2) {

    lateinit var authTokens: AuthTokens
    lateinit var trackingSettingsRepository: TrackingSettingsRepository

    private val viewModel: SplashViewModel by viewModels()

    fun model(): SplashViewModel = viewModel

    /** In-app updates: an update already running is resumed from here. */
    val updateManager: UpdateManager by lazy { UpdateManager(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val progress = findViewById<ProgressBar>(R.id.splashProgress)
        model().loading.observe(this) { isLoading ->
            progress.visibility = if (isLoading == true) View.VISIBLE else View.INVISIBLE
        }
        // The link the app was opened with waits until the session check is done.
        intent?.data?.let { uri ->
            Navigator.parseDeepLink(uri)?.let { link -> model().deepLinkHolder["DEEP_LINK"] = link }
        }
        updateManager.requestUpdateInfo { info -> SplashDeepLinkHandler(this, 1).invoke(info) }
        model().verificationDone.observe(this) { verified -> SplashDeepLinkHandler(this, 2).invoke(verified) }

        // Started once; a recreated screen keeps waiting for the running check.
        if (savedInstanceState == null) {
            model().viewModelScope.launch { model().loadSettings() }
        }
    }

    /** Opens the main screen in place of the splash. */
    fun startMain() {
        val launcher = MainActivityLauncher(this)
        launcher.setClearStack(true)
        launcher.launch()
        finish()
    }

    /**
     * Leaves the splash for the main screen (signed in) or the login; [delayed] lets the splash
     * stay on screen a moment longer first.
     */
    fun finishWithRedirect(delayed: Boolean) {
        val redirect = SplashLoginRedirect(this, if (model().isUserVerified) 1 else 0)
        if (delayed) {
            window.decorView.postDelayed({ redirect() }, REDIRECT_DELAY_MS)
        } else {
            redirect()
        }
    }

    /** This app version may no longer run: the blocking message asks to update. */
    fun showUpdateRequired() {
        val intent = Intent(this, ServerMessageActivity::class.java)
        intent.putExtra("MESSAGE_URL", STORE_PAGE_URL + packageName)
        intent.putExtra("BLOCK_APP", true)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val REDIRECT_DELAY_MS = 500L
        private const val STORE_PAGE_URL = "https://play.google.com/store/apps/details?id="
    }
}
