/*
 * Click handler for the voucher-claimed screen in which actionId picks the behaviour. 0 starts the
 * main activity, and any other value opens the referral terms in a web view or shows a
 * connection-error toast. Both paths read the activity's VoucherClaimedViewModel through
 * viewModelLazy.
 */
package voucher

import android.view.View
import android.widget.Toast
import app.navigation.Navigator
import app.ui2.ActivityAction
import app.ui2.MainActivityNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedViewModel
import util.ViewUtils

class VoucherClickListener(private val activity: VoucherClaimedActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Only an explicit true in the saved state counts as onboarding; a missing key or
                // false takes the else branch.
                if ((activity.viewModelLazy.value as VoucherClaimedViewModel).savedStateHandle.get<Boolean>("IS_ONBOARDING") == true) {
                    val mainActivityNavigator = MainActivityNavigator(activity)
                    mainActivityNavigator.action = ActivityAction.FORCE_SHOW_DISCOVER
                    // From onboarding, the main activity is started with the FORCE_SHOW_DISCOVER
                    // action and clearTask set.
                    mainActivityNavigator.clearTask = true
                    mainActivityNavigator.start()
                } else {
                    MainActivityNavigator(activity).apply {
                        // Otherwise it starts with default options apart from fromWidget being
                        // false.
                        setFromWidget(false)
                    }.start()
                }
            }
            else -> {
                // The terms URL is read from the settings repository only when a network is
                // available; offline, a short toast is shown instead.
                if (ViewUtils.isNetworkAvailable(activity)) {
                    Navigator.openInWebViewDefault(
                        activity,
                        "termsAndConditionsUserReferral",
                        (activity.viewModelLazy.value as VoucherClaimedViewModel).settingsRepository.getSettings().userReferralTermsUrl,
                        R.string.user_referral_invite_friend_faq_terms,
                        needTitleInOption = true,
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()                }
            }
        }
    }
}
