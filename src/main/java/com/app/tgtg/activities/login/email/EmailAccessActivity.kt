package com.app.tgtg.activities.login.email

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.badges.ComponentInjectingActivity
import app.login2.EmailAuthenticateCoroutine
import app.navigation3.ActivityRoute
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Sign in or sign up with an e-mail address: the address is sent to the backend, which mails a code
 * (the code screen opens), asks for the terms (a new account) or hands over to a partner's login.
 */
class EmailAccessActivity : ComponentInjectingActivity(12) {

    val viewModel: LoginViewModel by viewModels()

    var binding: EmailAccessBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_access)
        val binding = EmailAccessBinding(
            emailInput = findViewById(R.id.emailInput),
            consentCheck = findViewById(R.id.consentCheck),
            actionButton = findViewById(R.id.actionButton),
            loadingView = findViewById(R.id.loadingView),
        )
        this.binding = binding

        // Continue is enabled only while the consent box is checked.
        binding.actionButton.isEnabled = binding.consentCheck.isChecked
        binding.consentCheck.setOnCheckedChangeListener(com.adyen.checkout.bcmc.c_2(2, this))
        binding.actionButton.setOnClickListener { submit() }
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, androidx.activity.z_2(13, this))

        viewModel.navigationEvent.observe(this, Observer { route ->
            binding.loadingView.visibility = View.GONE
            if (route is ActivityRoute) {
                startActivity(route.createIntent(this))
                overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        })
        viewModel.loginResult.observe(this, Observer { result ->
            binding.loadingView.visibility = View.GONE
            if (result.status == LoginViewModel.STATUS_ERROR) {
                Toast.makeText(this, result.messageRes ?: R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.attemptResultEvent.observe(this, Observer {
            binding.loadingView.visibility = View.GONE
            Toast.makeText(this, R.string.email_login_too_many_requests, Toast.LENGTH_LONG).show()
        })
    }

    /** Sends a well-formed address; a malformed one is marked on the field. */
    private fun submit() {
        val binding = binding ?: return
        val email = binding.emailInput.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInput.error = getString(R.string.email_login_invalid_email)
            return
        }
        viewModel.email = email
        binding.loadingView.visibility = View.VISIBLE
        viewModel.viewModelScope.launch { EmailAuthenticateCoroutine(viewModel, email).invoke(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

/** The views of the e-mail screen the helpers reach. */
class EmailAccessBinding(
    val emailInput: EditText,
    val consentCheck: CheckBox,
    val actionButton: Button,
    val loadingView: View,
)
