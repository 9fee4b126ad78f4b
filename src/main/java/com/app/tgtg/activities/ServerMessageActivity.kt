/*
 * Shows a server message page. The page's address and a block flag come from the launching intent,
 * and the address loads in a web view with DOM storage and JavaScript on. It also wires the OK
 * button, back handling and an activity-result launcher; when the flag is set, the button shows
 * the force-upgrade text.
 */
package com.app.tgtg.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.activities.base.BaseActivity
import app.activities.base.ServerMessageClickHandler
import app.activities.base.ServerMessageLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import databinding.ServerMessageViewBinding
import extensions.onClick
import webclient.WebClient as AppWebViewClient

class ServerMessageActivity: BaseActivity() {

    /**
     * This is registered as a field initializer, so it exists before the activity starts, as
     * result registration requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ResultContract(),
            ServerMessageLauncher(this)
        )

    lateinit var binding: ServerMessageViewBinding

    private var messageUrl: String? = null

    var blockApp: Boolean = false

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServerMessageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // If this extra is missing, the web view loads nothing.
        messageUrl = intent.getStringExtra("MESSAGE_URL")
        // If the extra is absent, the flag stays false and the button keeps its default text.
        blockApp = intent.getBooleanExtra("BLOCK_APP", false)

        if (blockApp) {
            binding.okBtn.setText(com.app.tgtg.R.string.server_message_force_upgrade_button)
        }

        binding.okBtn.onClick(ServerMessageClickHandler(this, 0))

        binding.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        binding.webView.webViewClient = AppWebViewClient(this, 1)

        messageUrl?.let { binding.webView.loadUrl(it) }
        setupContentInsets()
    }

    override fun onDestroy() {
        // The back callback is removed before the activity is torn down.
        backPressedCallback.remove()
        super.onDestroy()
    }
}
