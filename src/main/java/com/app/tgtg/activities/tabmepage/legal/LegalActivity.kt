/*
 * Builds the legal list at runtime. onCreate sets the shared simple screen layout and its title,
 * then appends one tappable row per entry through row, so the rows appear in call order. Web rows
 * open through Navigator with links from the app settings, and the others start a screen through
 * open with a slide. Both privacy rows open PrivacyActionActivity and differ only in
 * IS_DELETE_ACTION.
 */
package com.app.tgtg.activities.tabmepage.legal

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.navigation.Navigator
import app.navigation.close
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import app.ui.NavigationBackCallback
import com.app.tgtg.R

/**
 * The legal screen: the terms and privacy entries of the me page, the tracking consent and the
 * privacy requests (a copy of the data, deleting the account).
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
        // Settings are read once here, and every row's click lambda uses this snapshot, so later
        // changes show only when the screen is created again.
        val settings = viewModel.userRepository.getAppSettings()
        row(R.string.webview_terms_and_condition_title) { Navigator.openWebView(this, "terms", settings.termsUrl, R.string.webview_terms_and_condition_title) }
        row(R.string.webview_privacy_title) {
            // When the settings hold no privacy link, the bundled default link opens instead.
            Navigator.openWebView(this, "privacy", settings.privacyUrl ?: getString(R.string.default_privacy_policy_link), R.string.webview_privacy_title)
        }
        row(R.string.legal_tracking_consent) { open(Intent(this, TrackingConsentActivity::class.java)) }
        row(R.string.privacy_action_request_title) { open(Intent(this, PrivacyActionActivity::class.java).putExtra("IS_DELETE_ACTION", false)) }
        row(R.string.privacy_action_delete_title) { open(Intent(this, PrivacyActionActivity::class.java).putExtra("IS_DELETE_ACTION", true)) }
    }

    /** One entry of the list, opening its page when tapped. */
    private fun row(title: Int, onClick: () -> Unit) {
        // The row is inflated against the content container for its layout parameters but is not
        // attached, because addView below attaches it. The cast needs the row layout's root to be
        // a TextView.
        val row = layoutInflater.inflate(R.layout.legal_row, findViewById(R.id.screenContent), false) as TextView
        row.setText(title)
        row.setOnClickListener { onClick() }
        findViewById<ViewGroup>(R.id.screenContent).addView(row)
    }

    private fun open(intent: Intent) {
        startActivity(intent)
        // This is called right after startActivity, so the opened screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
