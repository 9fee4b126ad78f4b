/*
 * Shows the tracking-consent screen bound to TrackingConsentViewModel and sets a privacy-policy
 * text with a link. Each button gets a click listener built from this activity and its own numeric
 * code. When the view model's saved state marks the screen as opened at app start, onCreate
 * launches a sync action in the view model's scope, and handleClose returns RESULT_OK and finishes
 * instead of going back. openDetail hands a Details object to TrackingConsentDetailActivity under
 * the "Details" key. The back callback is registered in onCreate and removed in onDestroy.
 */
package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import tracking.EventTrackingManager
import app.activity.InjectableActivity
import app.ui.binding.TrackingConsentBinding
import app.itemview.ActionClickListener
import com.app.tgtg.R
import consent.ConsentClickListener
import app.ui.consent.TrackingConsentSyncAction
import consentdetails.Details
import helpers.buildLinkedText
import helpers.setLinkedText
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.NavigationBackCallback
import viewutils.styleStatusBar

class TrackingConsentActivity : InjectableActivity(3) {

    lateinit var binding: TrackingConsentBinding

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    val viewModel: TrackingConsentViewModel by viewModels()

    val backPressedCallback = NavigationBackCallback(4, this)

    /**
     * The "Details" key must match the one TrackingConsentDetailActivity reads; without it that
     * screen shows an error toast and closes.
     */
    fun openDetail(detail: Details) {
        val intent = Intent(this, TrackingConsentDetailActivity::class.java).apply {
            putExtra("Details", detail)
        }
        startActivity(intent)
        // Called right after startActivity so the slide animations apply to this transition; the
        // call is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }


    /**
     * App-start callers get RESULT_OK so the launching activity sees an answer; otherwise the back
     * dispatcher handles the close, including any enabled registered callbacks.
     */
    fun handleClose() {
        if (viewModel.isFromAppStart()) {
            setResult(RESULT_OK)
            finish()
        } else onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tracking_consent_view)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = this@TrackingConsentActivity
        window.styleStatusBar(this, R.color.neutral_10, true)

        // Uses the default privacy-policy link string when the app settings have a null
        // privacyUrl.
        binding.tvReadFull.setLinkedText(
            buildLinkedText(
                R.string.trackingoptin_read_more_full_privacy_policy_aug_23,
                R.string.trackingoptin_privacy_policy_link_part_aug_23,
                this,
                viewModel.userRepository.getAppSettings().privacyUrl
                    ?: getString(R.string.default_privacy_policy_link)
            )
        )

        // Added without a lifecycle owner, so it stays registered until onDestroy removes it.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.apply {
            acceptButton.setOnClickListener(
                ConsentClickListener(
                    this@TrackingConsentActivity,
                    0
                )
            )
            // Unlike the other buttons, this listener also receives the binding.
            settingsButton.setOnClickListener(
                ActionClickListener(
                    this@TrackingConsentActivity,
                    9,
                    binding,
                ),
            )
            rejectButton.setOnClickListener(
                ConsentClickListener(
                    this@TrackingConsentActivity,
                    1
                ),
            )
            detailsButton.setOnClickListener(
                ConsentClickListener(
                    this@TrackingConsentActivity,
                    2
                ),
            )
            closeButton.setOnClickListener(
                ConsentClickListener(
                    this@TrackingConsentActivity,
                    3
                ),
            )
            backButton.setOnClickListener(
                ConsentClickListener(
                    this@TrackingConsentActivity,
                    4
                ),
            )
            learnMoreButton.setOnClickListener(
                ConsentClickListener(
                    this@TrackingConsentActivity,
                    5
                ),
            )
        }

        setupContentInsets()
        // The sync runs only on the app-start path; opening the screen from elsewhere starts no
        // coroutine here.
        if (viewModel.isFromAppStart())
            viewModel.viewModelScope.launch(block = TrackingConsentSyncAction(viewModel, null))
    }


    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
