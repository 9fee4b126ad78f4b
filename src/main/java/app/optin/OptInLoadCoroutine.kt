/*
 * Refreshes the user, then picks the screen that follows the opt-in and publishes it as an
 * ActivityRoute on the view model's navigationEvent. If the refresh fails, the error is published
 * on errorEvent instead. A newsletter opt-in that may still offer push opens another OptInActivity
 * of push type with the same context. Otherwise, onboarding goes to the location picker. A user
 * who has a location goes to a stored voucher first, then a stored invitation, and otherwise to
 * MainActivity forced to show discover.
 */
package app.optin

import android.os.Bundle
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.optin.OptInViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import app.ui2.ActivityAction
import app.AppPreferences
import app.AppPreferences2
import views.ViewBindings
import app.navigation3.ActivityRoute
import app.util.ValueHolder

class OptInLoadCoroutine {
    suspend fun OptInViewModel.loadOptIn(): Unit {
        // One bundle is shared by all branches, and each branch adds only its own keys before the
        // route is built.
        val bundle = Bundle()
        val userRepository = this.userRepository
        userRepository.updateUser()
            .onSuccess {
                val navigationEvent = this.navigationEvent
                // Push is offered only after a newsletter opt-in, and only if push is not skipped
                // and notification permission was not permanently denied. For example, a push
                // opt-in or a user who permanently denied the permission takes the routing below.
                if (this.type != "newsletter" || this.skipPushOptIn || AppPreferences.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)) {
                    // Signup always goes through the location picker as onboarding, even when a
                    // location is already known.
                    if (this.context == OptInContext.SIGNUP || !this.hasLocation) {
                        bundle.putBoolean("IS_ONBOARDING", true)
                        navigationEvent.setValue(ActivityRoute(LocationPickerActivity::class.java, bundle))
                    } else {
                        // A stored voucher code wins over a stored invitation when both are
                        // present.
                        if (!AppPreferences2.getVoucherCode().isNullOrEmpty()) {
                            bundle.putBoolean("IS_ONBOARDING", true)
                            bundle.putString("code", AppPreferences2.getVoucherCode())
                            navigationEvent.setValue(ActivityRoute(AddVoucherActivity::class.java, bundle, true))
                        } else if (!AppPreferences2.getInvitation().isNullOrEmpty()) {
                            navigationEvent.setValue(
                                ActivityRoute(
                                    QuaraRioOrderActivity::class.java,
                                    ViewBindings.bundleOf("invitationFromDeeplink" to AppPreferences2.getInvitation()),
                                    true
                                )
                            )
                        } else {
                            bundle.putSerializable("ACTION", ActivityAction.FORCE_SHOW_DISCOVER)
                            navigationEvent.setValue(ActivityRoute(MainActivity::class.java, bundle, true))
                        }
                    }
                } else {
                    // Offer the push opt-in right after the newsletter opt-in
                    bundle.putString("OPT_IN_TYPE", "push")
                    bundle.putSerializable("OPT_IN_CONTEXT", this.context)
                    navigationEvent.setValue(ActivityRoute(OptInActivity::class.java, bundle, true))
                }
            }
            .onFailure { error -> this.errorEvent.setValue(ValueHolder(error)) }
    }
}
