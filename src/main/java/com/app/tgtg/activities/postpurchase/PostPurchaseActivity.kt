/*
 * Runs the steps after a purchase or donation: it opens a success screen, then walks the view
 * model's pending steps one by one. The navigation graph's start screen is picked once in
 * onCreate. Each step that arrives on resultFlow goes to handleResult, which either opens that
 * step's screen or skips it with queue(false). A skipped step makes the view model emit the next
 * step at once, so skips chain until a screen opens or END leaves for the main activity.
 */
package com.app.tgtg.activities.postpurchase

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import app.badges.ComponentInjectingActivity
import com.app.tgtg.R
import extensions.isNullOrEmpty
import kotlinx.coroutines.launch
import app.ui.dispatch.PurchaseResultData
import app.AppPreferences as AppPrefs
import app.ui2.ActivityAction
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import com.app.tgtg.model.remote.UserData

class PostPurchaseActivity : ComponentInjectingActivity(23) {
    companion object {
        private const val DEFAULT_CODE: Int = 0

        private fun navigateTo(activity: PostPurchaseActivity, id: Int) {
            activity.navController.navigate(id, null)
        }

        /**
         * Every skip calls queue(false), which emits the next pending step with no delay. For
         * example, with notifications enabled, NOTIFICATION_EXPLANATION is skipped and
         * EMAIL_EXPLANATION arrives next.
         */
        fun handleResult(activity: PostPurchaseActivity, result: PurchaseResultData) {
            when(result) {
                PurchaseResultData.NOTIFICATION_EXPLANATION -> {
                    if (activity.shouldShowNotificationExplanation()) {
                        navigateTo(activity, R.id.toNotificationExplanationFragment)
                    } else {
                        activity.viewModel.queue(false)
                    }
                }
                PurchaseResultData.PHONE_EXPLANATION -> {
                    if (activity.shouldShowPhoneExplanation()) {
                        navigateTo(activity, R.id.toPhoneExplanationFragment)
                    } else {
                        activity.viewModel.queue(false)
                    }
                }
                PurchaseResultData.PHONE_PROMPT -> {
                    // The phone prompt opens only when both hold: the phone explanation's
                    // conditions are still met and result.isPrompt is true. If either is false,
                    // the step is skipped.
                    if (false == activity.shouldShowPhoneExplanation() || false == result.isPrompt) {
                        activity.viewModel.queue(false)
                    } else {
                        navigateTo(activity, R.id.toPhonePromptFragment)
                    }
                }
                PurchaseResultData.EMAIL_PROMPT -> {
                    // A user who already has an e-mail address never sees the prompt. A step whose
                    // isPrompt is false is skipped the same way.
                    if (false == isNullOrEmpty(activity.viewModel.userData.email) || false == result.isPrompt) {
                        activity.viewModel.queue(false)
                    } else {
                        navigateTo(activity, R.id.toEmailPromptFragment)
                    }
                }
                PurchaseResultData.EMAIL_EXPLANATION -> {
                    // Unlike the prompt, this step ignores isPrompt and is decided by the stored
                    // address alone.
                    if (false == isNullOrEmpty(activity.viewModel.userData.email)) {
                        activity.viewModel.queue(false)
                    } else {
                        navigateTo(activity, R.id.toEmailExplanationFragment)
                    }
                }
                PurchaseResultData.END -> {
                    // The manufacture check comes first, so when both flags are true the
                    // MNU_PURCHASE_COMPLETE route wins. That route also carries the receipt id
                    // from the arguments.
                    if (activity.viewModel.isManufacture == true) {
                        MainActivityNavigator(activity).apply {
                            action = ActivityAction.MNU_PURCHASE_COMPLETE
                            destination = Destination.DISCOVER
                            id = activity.viewModel.savedStateHandle.get<String>("RECEIPT_ID")
                        }.start()
                    } else if (activity.viewModel.isDispatching == true) {
                        MainActivityNavigator(activity).apply {
                            action = ActivityAction.PURCHASE_COMPLETE
                            destination = Destination.MANUFACTURER
                            toDeliveryFrom = "Celebration_Screen"
                        }.start()
                    } else MainActivityNavigator(activity).apply {
                        action = ActivityAction.PURCHASE_COMPLETE
                        destination = Destination.DISCOVER
                    }.start()
                }
            }
        }
    }

    val viewModel by viewModels<PostPurchaseViewModel>()

    private lateinit var navController: NavHostController

    /** The signed-in user the purchase belongs to. */
    inner class UserSession {
        val user: UserData
            get() = viewModel.userData
    }

    val userSession = UserSession()

    /**
     * Set when the store review prompt was shown on this visit; the success screen then keeps to
     * its plain sharing form.
     */
    var isReviewShown: Boolean = false

    /** Whether a later step of the flow (notification or phone explanation) will still be shown. */
    fun hasPendingAction(): Boolean = shouldShowNotificationExplanation() || shouldShowPhoneExplanation()

    /**
     * Shown only on API 33 (TIRAMISU) or later, only while notifications are off, and only while
     * the permanently-denied flag in app settings is unset.
     */
    private fun shouldShowNotificationExplanation(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !NotificationManagerCompat.from(this).areNotificationsEnabled()
                && !AppPrefs.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)
    }

    private fun shouldShowPhoneExplanation(): Boolean {
        // Shown when the user has no phone number and notifications are off. Unlike the
        // notification step, it has no API level or stored-flag check.
        return isNullOrEmpty(viewModel.userData.phoneNumber) && !NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_purchase)
        setupContentInsets()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.navController as NavHostController
        val navGraph = navController.navInflater.inflate(R.xml.post_purchase_navigation)
        // A missing IS_DONATION argument counts as a normal purchase.
        val isDonation = viewModel.savedStateHandle.get<Boolean>("IS_DONATION") ?: false

        if (isDonation) {
            // Start directly at the donation success fragment
            navGraph.setStartDestination(R.id.donationSuccessFragment)
            // The donation start screen gets no arguments; only the purchase success screen
            // receives SHARING_URL.
            navController.setGraph(navGraph, null)
        } else {
            // Start at the purchase success fragment and pass the sharing URL
            navGraph.setStartDestination(R.id.purchaseSuccessFragment)
            // SHARING_URL may be null; putString stores the null as it is.
            val bundle = Bundle().apply {
                putString("SHARING_URL", viewModel.savedStateHandle.get<String?>("SHARING_URL"))
            }
            navController.setGraph(navGraph, bundle)
        }

        // The collector is tied to the activity's lifecycleScope. resultFlow is a SharedFlow with
        // no replay, so only steps emitted while this collector runs reach handleResult.
        lifecycleScope.launch {
            viewModel.resultFlow.collect { result ->
                handleResult(this@PostPurchaseActivity, result)
            }
        }
    }
}
