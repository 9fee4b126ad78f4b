package com.app.tgtg.activities.deeplink

import android.content.Intent
import android.os.Bundle
import app.badges.ComponentInjectingActivity
import com.app.tgtg.activities.login.SplashActivity

/**
 * Entry point for links into the app: hands the link on to the splash screen, which starts the
 * app and routes it, then finishes.
 */
class DeepLinkActivity : ComponentInjectingActivity(2) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SplashActivity::class.java).apply {
            action = intent.action
            data = intent.data
            intent.extras?.let { putExtras(it) }
        })
        finish()
    }
}
