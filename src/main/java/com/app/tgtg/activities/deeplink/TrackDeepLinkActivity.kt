package com.app.tgtg.activities.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.concurrent.DispatchRunnable

/**
 * Entry point for tracked links (an http link that redirects to the app's own link): the redirect
 * is followed off the main thread and its target opened; a link that can't be followed restarts
 * the app at the splash screen.
 */
class TrackDeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread(DispatchRunnable(intent?.dataString, 16, this), TAG_ID).start()
    }

    companion object {
        const val TAG_ID = "TrackDeepLinkActivity"
    }
}
