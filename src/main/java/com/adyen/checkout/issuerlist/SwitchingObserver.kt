package com.adyen.checkout.issuerlist

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo

import nc.UserAddressType
import tracking.TrackingEvent as AnalyticsEvent
import app.auth.LoginType
import app.browse.BrowseFragment
import app.browse.MainActivityFlowCollector
import app.main.ClickActionListener

import com.adyen.checkout.qrcode.QRCodeView
import com.adyen.checkout.qrcode.TimerData
import com.app.tgtg.R
import com.google.android.material.bottomsheet.K
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.customview.MenuItemView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType

import app.ui.binding.TrackAndTraceButtonBinding as ScreenBinding
import app.util.ValueHolder
import app.util.ViewExtensions
import app.ui2.AnimationCallbacks
import app.ui2.AnimatorCallbacks
import helpers.DateTimeUtils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import bb.ManufacturerOrderClickHandler as ManufacturerOrderAction
import bb.OrderItemListener
import manufacturerorder.StatusAnimationEnd
import app.navigation3.ActivityRoute
import app.navigation3.BaseRoute
import app.nps.NpsItem
import app.nps.RatingViewStateType
import ordercards.ManufacturerPagingAdapter
import app.orderview.BaseCardView as OrderCardView
import ordermodel.PickupDocumentUrlLoader
import app.checkout.overview.ConfirmPopup
import app.AppPreferences2
import app.AppPreferences as UserPreferences
import rows.PriceRowView
import util.ViewUtils

/**
 * One observer type serves many screens; `kind` picks the branch and fixes what `target` and
 * `value` must be. A target or value of the wrong type for its `kind` fails with a
 * ClassCastException on the first emission, not at construction.
 */
class SwitchingObserver(val kind: Int, val target: Any?) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 through 11 are fixed; any other number is handled by the final branch, which
        // treats `target` as a callback and `value` as a one-shot event holder.
        when (kind) {
            0 -> {
                val activity = target as IssuerListSpinnerView
                val list = value as List<IssuerWrapper>
                activity.onIssuersChanged(list)
            }
            1 -> {
                val activity = target as QRCodeView
                val timerData = value as TimerData
                QRCodeView.onTimerDataChanged(activity, timerData)
            }
            2 -> {
                val activity = target as HowDoesItWorkActivity
                val route = value as BaseRoute
                if (route is ActivityRoute) {
                    activity.finish()
                    activity.startActivity(route.createIntent(activity))
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
            3 -> {
                val activity = target as LoginViewModel
                // The WorkInfo may be null, and its output may lack the "PollingState" key. Either
                // way the state is null, no branch below matches, and nothing happens.
                val pollingState = value as WorkInfo?
                val stateValue = pollingState?.outputData?.getString("PollingState")
                when (stateValue) {
                    "LoginSuccess" -> {
                        // The email is marked verified before signup or login completes, so both
                        // paths read the user as verified.
                        activity.userRepository.getUser().userEmailVerified = true

                        // The same polling result ends a pending email signup or a plain login,
                        // depending on this stored flag. The flag defaults to false, so login is
                        // assumed.
                        if (AppPreferences2.appsettings.getBoolean("emailSignupOngoing", false)) {
                            activity.completeSignup(LoginType.EMAIL_USER, "Polling")
                        } else {
                            activity.completeLogin(LoginType.EMAIL_USER, "Polling")
                        }
                    }

                    "PollingError" -> activity.showError(R.string.generic_err_undefined_error)

                    // polling goes on, nothing to show yet
                    "KeepPolling" -> {}
                }
            }
            5 -> {
                val fragment = target as BrowseFragment
                // The Boolean is used only by this cast; any other value type throws here. Each
                // emission launches another collector in the fragment's lifecycle scope.
                value as Boolean
                ViewUtils.getLifecycleScope(fragment).launch(block = MainActivityFlowCollector(fragment))
            }
            // This only rebuilds the country popup; the emitted list is not shown until the popup
            // is opened.
            10 -> {
                val activity = target as HiddenStoresActivity
                val route = value as BaseRoute
                // Unlike kind 2, this screen stays open under the new one, so back returns to it.
                if (route is ActivityRoute) {
                    activity.startActivity(route.createIntent(activity))
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
            else -> {
                val onEventUnhandled = target as (Any) -> Unit
                val event = value as ValueHolder?

                if (event != null) {
                    // The handled flag is set before the content is passed on, so each event
                    // reaches the callback at most once. Later observers and re-deliveries get
                    // nothing.
                    var content: Any? = null
                    if (!event.hasBeenHandled) {
                        event.hasBeenHandled = true
                        content = event.content
                    }
                    // A null content is never passed on, even the first time.
                    if (content != null) {
                        onEventUnhandled.invoke(content)
                    }
                }
            }
        }
    }
}
