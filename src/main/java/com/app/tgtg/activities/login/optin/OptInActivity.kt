package com.app.tgtg.activities.login.optin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.badges.ComponentInjectingActivity
import app.optin.OptInChangeObserver
import app.optin.OptInClickHandler
import app.optin.OptInContext
import app.optin.OptInFlowCollector.collectUiState
import app.state.OptInUiState
import com.app.tgtg.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Asks for the newsletter or push notifications (extras "OPT_IN_TYPE": "newsletter" or "push",
 * "OPT_IN_CONTEXT": an [OptInContext]). After a sign-up or login the flow goes on to the next
 * screen; asked again from the main screen, the screen just closes.
 */
class OptInActivity : ComponentInjectingActivity(15) {

    val viewModel: OptInViewModel by viewModels()

    var binding: OptInBinding? = null

    /** Asked again from the main screen: answering only closes this screen. */
    var clearTop = false

    /** The push opt-in: nothing follows it but closing. */
    var singleTop = false

    /** Back is ignored until the screen is set up. */
    var backEnabled = false

    val uiState = MutableStateFlow(OptInUiState(showGraphics = true, showNegativeButton = true))

    /** The system's notification permission prompt; the answer moves the flow on. */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.userRepository.getUser().wantsPushNotifications = granted
            viewModel.proceed()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opt_in)
        val type = intent.getStringExtra("OPT_IN_TYPE") ?: "newsletter"
        val context = intent.getSerializableExtra("OPT_IN_CONTEXT") as? OptInContext
        viewModel.type = type
        viewModel.context = context
        clearTop = context == OptInContext.REOPTIN
        singleTop = type == "push"

        val binding = OptInBinding(
            btnClose = findViewById(R.id.btnClose),
            graphics = findViewById(R.id.graphics),
            btnPositive = findViewById(R.id.btnPositive),
            btnNegative = findViewById(R.id.btnNegative),
            title = findViewById(R.id.title),
            body = findViewById(R.id.body),
        )
        this.binding = binding
        if (type == "push") {
            binding.title.setText(R.string.opt_in_push_title)
            binding.body.setText(R.string.opt_in_push_body)
        } else {
            binding.title.setText(R.string.opt_in_newsletter_title)
            binding.body.setText(R.string.opt_in_newsletter_body)
        }
        // Asked again from the main screen the graphics stay, with a close button; after a sign-up
        // the user must answer.
        uiState.value = OptInUiState(showGraphics = clearTop, showNegativeButton = true)

        binding.btnClose.setOnClickListener { OptInClickHandler(this, 0)(it) }
        binding.btnPositive.setOnClickListener { OptInClickHandler(this, 2)(it) }
        binding.btnNegative.setOnClickListener { OptInClickHandler(this, 3)(it) }
        onBackPressedDispatcher.addCallback(this, androidx.activity.z_2(16, this))

        viewModel.pushPermissionRequest.observe(this, OptInChangeObserver(this, 0))
        viewModel.navigationEvent.observe(this, OptInChangeObserver(this, 1))
        viewModel.errorEvent.observe(this) { OptInClickHandler(this, 1)(it) }
        lifecycleScope.launch { collectUiState(this) }
        backEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

/** The views of the opt-in screen the helpers reach. */
class OptInBinding(
    val btnClose: ImageView,
    val graphics: ConstraintLayout,
    val btnPositive: Button,
    val btnNegative: Button,
    val title: TextView,
    val body: TextView,
)
