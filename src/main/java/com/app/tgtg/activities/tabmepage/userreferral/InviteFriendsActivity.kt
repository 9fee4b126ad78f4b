package com.app.tgtg.activities.tabmepage.userreferral

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.ui.NavigationBackCallback
import com.app.tgtg.R
import sharing.SharingService
import tracking.EventTrackingManager

/**
 * The invite friends screen; openedFrom in the intent names where it was opened from.
 */
class InviteFriendsActivity : InjectableActivity(16) {
    lateinit var sharingService: SharingService

    lateinit var eventTrackingManager: EventTrackingManager

    val viewModel: InviteFriendsViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(18, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_screen)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.invite_friends_title)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
