/*
 * Copies the extras into the shared LoginViewModel (email, signUp, pollingId), then wires the code
 * field and buttons to helper callbacks that receive the activity itself, not the views. Results
 * come back through the view model's LiveData, and this screen observes it. The views live in a
 * nullable binding that is cleared in onDestroy. On first creation with an email, a sign-in-link
 * extra starts its login coroutine in the view model's scope.
 */
package com.app.tgtg.activities.login.email

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.provider.Settings
import app.auth.LoginType
import app.login2.EmailLinkLoginCoroutine
import app.login2.WebToAppLoginCoroutine
import app.callbacks2.CallbackDispatcher
import app.badges.ComponentInjectingActivity
import app.login.email.EmailCodeAccessLambda
import app.login.email.collectInsets
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

/**
 * Enter the code mailed to "email" (extras "email", "pollingId", "signUp"). Six characters start
 * the check; wrong codes are shown inline, then a popup offers to start again. The screen also
 * waits for the link in the mail being opened (polling with "pollingId"). Opened from a sign-in link
 * ("requestToken" from the mail, or "webLoginId" from the partner's web page), it signs in with it.
 */
class EmailCodeAccessActivity : ComponentInjectingActivity(13) {

    /**
     * viewModels() keeps this LoginViewModel across recreation. Its email, signUp and pollingId
     * are still set again from the extras on every onCreate.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Returns the same instance as the property, for callers that reach it as a function.
     */
    fun viewModel(): LoginViewModel = viewModel

    /**
     * Nullable so that onDestroy can drop the views. Anything that reads it after destruction gets
     * null.
     */
    var binding: EmailCodeAccessBinding? = null

    /** Wrong codes entered so far. */
    var pinAttempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_code_access)
        val binding = EmailCodeAccessBinding(
            header = findViewById(R.id.header),
            content = findViewById(R.id.content),
            subtitleText = findViewById(R.id.subtitleText),
            imageView = findViewById(R.id.imageView),
            inputField = findViewById(R.id.inputField),
            thirdInput = findViewById(R.id.thirdInput),
            loadingView = findViewById(R.id.loadingView),
        )
        // Set before any listener or observer is registered. The helpers are given the activity
        // and reach the views through this field, so it must already be set when they first run.
        this.binding = binding

        val email = intent.getStringExtra("email")
        viewModel.email = email
        viewModel.signUp = intent.getBooleanExtra("signUp", false)
        viewModel.pollingId = intent.getStringExtra("pollingId")
        // A missing email fills the title with an empty string.
        findViewById<TextView>(R.id.titleText).text = getString(R.string.email_login_code_title, email ?: "")

        // inputField is typed Any in the binding, so this cast throws ClassCastException if the
        // layout's view is not a TextInputEditText.
        val input = binding.inputField as TextInputEditText
        // Each non-null edit is passed, together with the field, to CallbackDispatcher.
        input.doAfterTextChanged { text -> if (text != null) CallbackDispatcher(this, 12, input).invoke(text) }
        findViewById<View>(R.id.btnHelp).setOnClickListener { EmailCodeAccessLambda(this, 2)(it) }
        findViewById<View>(R.id.btnClear).setOnClickListener { EmailCodeAccessLambda(this, 3)(it) }
        findViewById<View>(R.id.btnBack).setOnClickListener { EmailCodeAccessLambda(this, 4)(it) }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, androidx.activity.z_2(14, this))

        viewModel.navigationEvent.observe(this, Observer { EmailCodeAccessLambda(this, 0)(it) })
        // The loading view is hidden before the result is handed on, so it goes for success and
        // error alike.
        viewModel.loginResult.observe(this, Observer { result ->
            binding.loadingView.visibility = View.GONE
            EmailCodeAccessLambda(this, 1)(result)
        })
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch { collectInsets(this@EmailCodeAccessActivity) }

        // Runs only on first creation, so a recreated screen does not start a link sign-in a
        // second time; without an email neither link is used.
        if (savedInstanceState == null && email != null) {
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            // Each extra that is present starts its own sign-in, so an intent carrying both
            // launches both.
            intent.getStringExtra("requestToken")?.let { token ->
                binding.loadingView.visibility = View.VISIBLE
                viewModel.viewModelScope.launch {
                    // viewModelScope keeps the request running through a configuration change;
                    // viewModel::showError receives the failure.
                    EmailLinkLoginCoroutine(viewModel, email, token, deviceId, viewModel::showError)(this)
                }
            }
            intent.getStringExtra("webLoginId")?.let { id ->
                binding.loadingView.visibility = View.VISIBLE
                viewModel.viewModelScope.launch {
                    // On success the login is completed as an e-mail user, with "WebToApp" as its
                    // source.
                    WebToAppLoginCoroutine(viewModel, email, id,
                        { viewModel.onLoginCompleted(LoginType.EMAIL_USER, "WebToApp") }, viewModel::showError)(this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references so the destroyed activity's views are not held.
        binding = null
    }
}

/** The views of the code screen the helpers reach. */
class EmailCodeAccessBinding(
    val header: View,
    val content: View,
    val subtitleText: TextView,
    val imageView: ImageView,
    val inputField: Any,
    val thirdInput: View,
    val loadingView: View,
)
