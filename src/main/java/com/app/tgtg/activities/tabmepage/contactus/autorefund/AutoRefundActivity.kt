package com.app.tgtg.activities.tabmepage.contactus.autorefund

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.z_2
import app.badges.ComponentInjectingActivity
import app.contactus.ContactUsConfirmPopup
import app.discover.view.SwitchLambda
import com.app.tgtg.R

/**
 * The automatic refund screen of contact us, opened as a modal. Back dismisses the confirm popup,
 * answers 1002 and slides the screen down.
 */
class AutoRefundActivity : ComponentInjectingActivity(27) {
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    val viewModel by viewModels<AutoRefundViewModel>()

    // Created on first use, as it needs the activity's window.
    val confirmPopup: Lazy<ContactUsConfirmPopup> = lazy { SwitchLambda(4, this).invoke() as ContactUsConfirmPopup }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_refund)
        setupContentInsets()
        onBackPressedDispatcher.addCallback(this, z_2(28, this))
    }
}
