package com.app.tgtg.activities.tabmepage.userreferral

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.InjectableActivity
import app.checkout.overview.LoadingPopup
import app.discover.view.SwitchLambda
import app.invitefriends.VoucherAdapter
import app.ui.NavigationBackCallback
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.CouponCodeState
import sharing.SharingService
import tracking.EventTrackingManager

/**
 * The invite friends screen: the referral's vouchers still to share, each shared as a link by a
 * tap; openedFrom in the intent names where it was opened from.
 */
class InviteFriendsActivity : InjectableActivity(16) {
    lateinit var sharingService: SharingService

    lateinit var eventTrackingManager: EventTrackingManager

    val viewModel: InviteFriendsViewModel by viewModels()

    private val backPressedCallback = NavigationBackCallback(18, this)

    private val loadingDelegate = lazy { SwitchLambda(14, this).invoke() as LoadingPopup }

    lateinit var voucherList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friends)
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.invite_friends_title)
        findViewById<View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        voucherList = findViewById(R.id.inviteVoucherList)
        voucherList.layoutManager = LinearLayoutManager(this)

        viewModel.isLoading.observe(this) { loading ->
            if (loading) loadingDelegate.value.showAt(voucherList)
            else if (loadingDelegate.isInitialized()) loadingDelegate.value.hide()
        }
        viewModel.referral.observe(this) { referral ->
            val body = findViewById<TextView>(R.id.inviteBody)
            // Only the vouchers no friend has claimed yet can still be shared.
            val active = referral?.userReferralCoupons.orEmpty().filter { it.state != CouponCodeState.CLAIMED }
            body.text = if (active.isEmpty()) getString(R.string.user_referral_mepage_card_all_shared)
            else getString(R.string.user_referral_invite_friend_body, active.size, PickupIntervalFormatter.format(referral?.userReferralShareByDateUtc))
            voucherList.adapter = VoucherAdapter(active, this)
        }
        viewModel.load()
    }

    override fun onDestroy() {
        // The overlay is a window of its own: it must not outlive the activity.
        if (loadingDelegate.isInitialized()) loadingDelegate.value.hide()
        super.onDestroy()
    }
}
