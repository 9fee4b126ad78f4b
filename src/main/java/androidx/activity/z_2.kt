/*
 * Handles back presses for many screens with one callback class: the code d, fixed at
 * construction, picks a branch in handleOnBackPressed, and that branch casts the stored target e
 * to the type it expects. Codes 0 to 2 wrap generic targets (a function, a FragmentManager and a
 * NavController) and have matching secondary constructors. The other codes finish, navigate or
 * page back within specific activities and fragments. Several activity branches share one pattern:
 * finish if the activity is not the task root, otherwise start the main screen on the discover
 * destination with the stack cleared, then apply a left-to-right slide transition. The code must
 * match the target's type, because a mismatch only fails with a ClassCastException at the first
 * back press, not at construction.
 */
package androidx.activity

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.customview.SearchAndFilterView
import app.discover.DiscoverFragment
import fragments.HelpCenterFragment
import app.ui.consent.ActivityLauncher
import app.mystore.web.MyStoreWebFragment
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import app.onboarding.OnboardingFragment
import app.contactus.ContactUsConfirmPopup
import app.AppPreferences
import app.AppPreferences2
import util.ViewUtils
import views.ViewBindings

// Shared back-press callback: [d] selects the behaviour, [e] is the object it acts on.
class z_2(val d: Int, val e: Any, enabled: Boolean = true) : OnBackPressedCallback(enabled) {
    /**
     * Runs when the dispatcher delivers a back press to this enabled callback. The press counts as
     * handled even in branches that do nothing. Any code outside 0 to 28 reaches the else branch,
     * which treats the target as a Co2eSavedActivity.
     */
    override fun handleOnBackPressed() {
        val target = e
        when (d) {
            // The cast checks only that the target is a one-argument function, because generic
            // parameter types are erased at runtime. Passing this to the function lets it call b()
            // or change isEnabled from inside the handler.
            0 -> (target as (z_2) -> Unit)(this)
            1 -> {
                val fragment = target as FragmentManager
                // Pending transactions run before the back stack is read, so the branch below sees
                // the state they leave.
                fragment.executePendingTransactions()
                // With an empty back stack the press is swallowed: nothing pops, and the
                // activity's default back behaviour does not run either.
                if (fragment.backStackEntryCount > 0) {
                    // Pops synchronously, so the new stack state is in place before this method
                    // returns.
                    fragment.popBackStackImmediate()
                }
            }
            2 -> {
                val navController = target as androidx.navigation.NavController
                // On an empty stack the press is consumed and nothing happens.
                navController.popBackStack()
            }
            // While blockApp is true the press is ignored and the screen stays. Otherwise result
            // code 1 is set before finish, so the caller receives it.
            3 -> {
                val activity = target as ServerMessageActivity
                if (!activity.blockApp) {
                    activity.setResult(1)
                    activity.finish()
                }
            }
            // The three trailing arguments go to the helper as they are. They differ by code:
            // false, false, 6 here; true, false, 4 for code 13; false, true, 2 for code 23 and the
            // else branch.
            4 -> {
                ViewUtils.finishActivity(target as BadgesActivity, false, false, 6)
            }
            5 -> {
                ViewUtils.finishActivity(target as CharityDocumentsActivity, false, false, 6)
            }
            6 -> {
                val activity = target as DonationActivity
                val flags: Int = DonationActivity.DEFAULT_FLAGS
                // A non-root activity simply finishes. As task root, finishing would leave the
                // task empty, so the main screen is started on discover with setClearStack(true)
                // instead. The slide transition is applied in both cases.
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.setClearStack(true)
                    navigator.start()
                }
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            7 -> {
                val activity = target as SeltaRiaFavoritesListActivity
                // Sets result -1 (RESULT_OK) with a boolean extra "refresh" set to true, before
                // finish so that the result is delivered.
                activity.setResult(-1, Intent().putExtra("refresh", true))
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            8 -> {
                val activity = target as FlashSalesListActivity
                val flags: Int = FlashSalesListActivity.DEFAULT_FLAGS
                // Finishes even when this is the task root, unlike codes 6, 12 and 19.
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            9 -> {
                ViewUtils.finishActivity(target as HelpCenterActivity, false, false, 6)
            }
            10 -> {
                val fragment = target as HelpCenterFragment
                val navController = ViewBindings.findNavController(fragment)
                val activity = fragment.requireActivity()
                val flags: Int = HelpCenterFragment.DEFAULT_FLAGS
                // navigateUp returns false when the nav graph has no destination to go up to. Only
                // then does the hosting activity finish with the slide. Otherwise the press stays
                // inside the fragment's navigation.
                if (!navController.navigateUp()) {
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
                }
            }
            11 -> {
                val activity = target as HowDoesItWorkActivity
                // When opened from onboarding, the press is ignored: no finish and no transition.
                // Otherwise the task-root case uses clearTask rather than the setClearStack call
                // of codes 6, 12 and 19.
                if (!activity.isFromOnboarding) {
                    if (activity.isTaskRoot && !activity.isFromOnboarding) {
                        val navigator = MainActivityNavigator(activity)
                        navigator.destination = Destination.DISCOVER
                        navigator.clearTask = true
                        navigator.start()
                    } else {
                        activity.finish()
                    }
                    activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
                }
            }
            12 -> {
                val activity = target as ItemViewActivity
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.setClearStack(true)
                    navigator.start()
                }
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            13 -> {
                ViewUtils.finishActivity(target as EmailAccessActivity, true, false, 4)
            }
            14 -> {
                // ActivityLauncher.launchFrom is called while the activity is still alive, and
                // finish comes only after it.
                val activity = target as EmailCodeAccessActivity
                ViewUtils.prepareToFinish(activity)
                ActivityLauncher.launchFrom(activity)
                activity.finish()
            }
            15 -> {
                val fragment = target as OnboardingFragment
                // The binding is asserted non-null, so a press after the view is gone throws. On
                // page index 0 the press is swallowed. On any later index, for example 2, the
                // pager goes to ViewUtils.showPreviousPage.
                val binding = fragment.binding!!
                if ((binding.onboardingViewPager as ViewPager2).currentItem != 0) {
                    ViewUtils.showPreviousPage(binding.onboardingViewPager as ViewPager2)
                }
            }
            16 -> {
                val activity = target as OptInActivity
                // When backEnabled is false the press is swallowed. Otherwise the view model's
                // onBack decides what happens.
                if (activity.backEnabled) {
                    activity.viewModel.onBack()
                }
            }
            17 -> {
                val activity = target as MainActivity
                // There are three outcomes. A store web page steps back through its WebView
                // history and closes the activity only when no history is left. The discover
                // fragment closes the activity. Any other fragment switches the bottom navigation
                // to a home tab instead of closing.
                val currentFragment = activity.navigator.currentFragment
                if (currentFragment is MyStoreWebFragment) {
                    val webFragment = activity.navigator.currentFragment as MyStoreWebFragment
                    if (webFragment.binding!!.webView.canGoBack()) {
                        webFragment.binding!!.webView.goBack()
                    } else {
                        activity.finish()
                    }
                } else if (currentFragment is DiscoverFragment) {
                    activity.finish()
                } else {
                    val i: Int
                    // The store tab is chosen only for a logged-in user whose isBusinessMode
                    // preference is true. A logged-out user always gets discover, whatever the
                    // preference holds.
                    if (!activity.userSession.isLoggedIn()) {
                        i = R.id.item_discover
                    } else if (AppPreferences2.settings.getBoolean("isBusinessMode", false)) {
                        i = R.id.item_my_store
                    } else {
                        i = R.id.item_discover
                    }

                    activity.binding!!.bottomNavigation.setSelectedItemId(i)
                }
            }
            18 -> {
                val fragment = target as DiscoverFragment
                // An open search is closed first: the flag, the visibility and the search view's
                // mode are all reset together. Only a press with search already closed finishes
                // the host activity. If the fragment has no activity, that press does nothing.
                if (fragment.searchShown) {
                    fragment.searchShown = false
                    fragment.setSearchVisible(false)
                    val searchView = fragment.binding!!.searchPlusFilterView as SearchAndFilterView
                    val flags: Int = SearchAndFilterView.DEFAULT_FLAGS
                    searchView.setSearchMode(false, false)
                } else {
                    val activity = fragment.activity
                    activity?.finish()
                }
            }
            19 -> {
                val activity = target as ManufacturerItemDetailsActivity
                // FAQ events are tracked on every back press, before the same task-root handling
                // that code 6 uses.
                activity.trackFaqEvents()
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.setClearStack(true)
                    navigator.start()
                }
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            20 -> {
                val activity = target as ManufacturerAboutActivity
                // Page 0 finishes the activity, and any later page goes back through the helper.
                // Code 15 behaves the same on later pages but swallows the press on page 0.
                if (activity.binding!!.aboutViewPager.currentItem == 0) {
                    activity.finish()
                } else {
                    ViewUtils.showPreviousPage(activity.binding!!.aboutViewPager)
                }
            }
            21 -> {
                ViewUtils.finishActivity(target as CharityOrderActivity, false, false, 6)
            }
            22 -> {
                ViewUtils.finishActivity(target as ManufacturerOrderActivity, false, false, 6)
            }
            23 -> {
                ViewUtils.finishActivity(target as QuaraRioOrderActivity, false, true, 2)
            }
            24 -> {
                // The prompt is marked as shown in preferences before the cast, so the flag is
                // stored even if the cast fails. The branch then only clears the view model's
                // phone-prompt-required flag; it neither finishes nor pops anything itself.
                AppPreferences.setPhonePromptShown(true)
                val fragment = target as PhonePromptFragment
                val code: Int = PhonePromptFragment.DEFAULT_CODE
                (fragment.postPurchaseViewModel.value as PostPurchaseViewModel).setPhonePromptRequired(false)
            }
            25 -> {
                val activity = target as StoreViewActivity
                // Unlike codes 6, 12 and 19, finish runs in both cases. As task root, the main
                // screen is started first and this activity still finishes afterwards.
                if (activity.isTaskRoot) {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.clearTask = true
                    navigator.start()
                }
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            26 -> {
                val activity = target as BrowseBucketActivity
                val flags: Int = BrowseBucketActivity.DEFAULT_FLAGS
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            }
            27 -> {
                val activity = target as ContactUsActivity
                val flags: Int = ContactUsActivity.DEFAULT_FLAGS
                // While the confirm popup is showing, the press is swallowed and the activity
                // stays open. Otherwise the exit animation depends on how the screen was opened: a
                // modal slides down out of view, and a regular screen slides sideways.
                if (!(activity.confirmPopup.value as ContactUsConfirmPopup).isShowing()) {
                    activity.finish()
                    if (activity.viewModel.openedAsModal) {
                        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
                    } else {
                        activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
                    }
                }
            }
            28 -> {
                val activity = target as AutoRefundActivity
                val flags: Int = AutoRefundActivity.DEFAULT_FLAGS
                (activity.confirmPopup.value as ContactUsConfirmPopup).dismiss()
                activity.setResult(1002)
                activity.finish()
                activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
            }
            else -> {
                ViewUtils.finishActivity(target as Co2eSavedActivity, false, true, 2)
            }
        }
    }

    /** Unregisters this callback from its dispatcher. */
    fun b() = remove()

    /**
     * Code 0 keeps the caller's enabled value. The NavController and FragmentManager constructors
     * below create the callback disabled, so their owner must set isEnabled to true before these
     * callbacks receive any press.
     */
    constructor(function: (z_2) -> Unit, enabled: Boolean) : this(0, function, enabled)
    constructor(navController: androidx.navigation.NavController) : this(2, navController, false)
    constructor(fragment: FragmentManager) : this(1, fragment, false)
}
