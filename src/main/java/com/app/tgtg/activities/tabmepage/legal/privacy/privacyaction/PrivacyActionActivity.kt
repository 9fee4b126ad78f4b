package com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.InjectableActivity
import app.privacy.listeners.PrivacyActionClickListener
import app.privacy.listeners.PrivacyActionErrorLambda
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import databinding.ActivityPrivacyActionBinding
import kotlinx.coroutines.launch
import network.ContactUsResponse
import util.ViewUtils

/**
 * One privacy action of the legal page: either a copy of the user's data is requested by email
 * or the account is deleted, as IS_DELETE_ACTION in the extras chooses.
 */
class PrivacyActionActivity : InjectableActivity(2) {
    val viewModel: PrivacyActionViewModel by viewModels()

    lateinit var binding: ActivityPrivacyActionBinding

    private val backPressedCallback = NavigationBackCallback(3, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyActionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (viewModel.isDeleteAction()) {
            binding.toolbarTitle.setText(R.string.privacy_action_delete_title)
            binding.tvDescription.setText(R.string.privacy_action_delete_description)
            binding.btnAction.setText(R.string.privacy_action_delete_button)
        } else {
            binding.toolbarTitle.setText(R.string.privacy_action_request_title)
            binding.tvDescription.setText(R.string.privacy_action_request_description)
            binding.btnAction.setText(R.string.privacy_action_request_button)
        }
        binding.backButton.setOnClickListener(PrivacyActionClickListener(this, 0))
        binding.btnAction.setOnClickListener(PrivacyActionClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Asks for the user's data to be sent to the stored email, or to the one typed into the email
     * popup when none is stored. On success the screen closes with result 1338; a failure is shown
     * and the screen stays open.
     */
    fun requestData() {
        val user = viewModel.userManager.currentUser()
        val email = if (ViewUtils.isEmailMissing(user.email)) viewModel.enteredEmail else user.email
        lifecycleScope.launch {
            viewModel.userManager.apiService.exportUserData(user.userId, ExportUserRequest(email = email))
                .onSuccess { PrivacyActionErrorLambda(this@PrivacyActionActivity, 0)(ContactUsResponse()) }
                .onFailure { PrivacyActionErrorLambda(this@PrivacyActionActivity, 1)(it) }
        }
    }
}
