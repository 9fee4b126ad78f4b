package com.app.tgtg.activities.deeplink

import android.content.Intent
import android.os.Bundle
import app.badges.ComponentInjectingActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity

/**
 * Entry point for links into the app: hands the link on to the splash screen, which starts the
 * app and routes it, then finishes. A sign-in link (com.app.tgtg://login?email=..&token=.. from the
 * login mail, or ..&uuid=.. from the partner's web page) goes to the code screen, which signs in with it.
 */
class DeepLinkActivity : ComponentInjectingActivity(2) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data
        if (link?.host == "login" && link.getQueryParameter("email") != null) {
            startActivity(Intent(this, EmailCodeAccessActivity::class.java)
                .putExtra("email", link.getQueryParameter("email"))
                .putExtra("requestToken", link.getQueryParameter("token"))
                .putExtra("webLoginId", link.getQueryParameter("uuid")))
            finish()
            return
        }
        startActivity(Intent(this, SplashActivity::class.java).apply {
            action = intent.action
            data = intent.data
            intent.extras?.let { putExtras(it) }
        })
        finish()
    }
}
