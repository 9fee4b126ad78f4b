/*
 * Builds the account tab screen: it inflates the layout by hand, checks that each required child
 * view exists, and wraps them in a binding object. It then shows or hides the loyalty card,
 * referral card, badges and menu items from the stored user and a persisted "isBusinessMode" flag.
 * onViewCreated wires clicks to navigation and shows the stored impact. It also launches a me-page
 * fetch whose result, or the stored impact on failure, is posted to the view model's live data,
 * and the observer passes it to setImpact. onResume refreshes stamps, impact, referral and badges
 * each time the screen returns, so binding must be set in onCreateView before any of these run.
 */
package app.mepage

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.AppPreferences
import app.AppPreferences as AppSettings
import app.ui.binding.FragmentMePageBinding
import app.ui2.Destination
import app.ui2.daysUntil
import app.ui2.formatExpiry
import app.ui2.hoursUntil
import app.ui2.parseDateUtc
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.userreferral.UserReferralCardView
import com.app.tgtg.customview.LargeMenuItemView
import com.app.tgtg.customview.MenuItemView
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import util.ViewUtils
import formatting.formatMoney
import formatting.isImperial
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import tracking.TrackingEvent

class MePageFragment : BaseFragment() {

  @get:JvmName("getViewBinding")
  lateinit var binding: FragmentMePageBinding
  /**
   * Fragment-scoped view model, created lazily on first access, that holds the user repository,
   * tracking manager and impact live data.
   */
  val viewModel by viewModels<FragmentMePageViewModel>()

  override fun getTab() = Destination.MORE

  companion object {
        const val NO_FLAGS = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val view = inflater.inflate(R.layout.fragment_me_page, container, false)

    // Every required child view must be present in the inflated layout
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each lookup falls back to missingView, so a layout lacking any listed ID fails at inflation
    // with the resource name in the message.
    val cvBadges = view.findViewById<ComposeView>(R.id.cvBadges) ?: missingView(R.id.cvBadges)
    val cvImpactView = view.findViewById<ConstraintLayout>(R.id.cvImpactView) ?: missingView(R.id.cvImpactView)
    val cvLoyaltyCard = view.findViewById<LoyaltyCardView>(R.id.cvLoyaltyCard) ?: missingView(R.id.cvLoyaltyCard)
    val cvUserReferral =
      view.findViewById<UserReferralCardView>(R.id.cvUserReferral) ?: missingView(R.id.cvUserReferral)
    val helpDesk = view.findViewById<MenuItemView>(R.id.helpDesk) ?: missingView(R.id.helpDesk)
    // The items, scrollContent and tvYourImpact views are only checked for presence; the binding
    // does not keep them.
    view.findViewById<LinearLayout>(R.id.items) ?: missingView(R.id.items)
    val miBagsSaved = view.findViewById<LargeMenuItemView>(R.id.miBagsSaved) ?: missingView(R.id.miBagsSaved)
    val miBlog = view.findViewById<MenuItemView>(R.id.miBlog) ?: missingView(R.id.miBlog)
    val miDranoNia = view.findViewById<LargeMenuItemView>(R.id.miDranoNia) ?: missingView(R.id.miDranoNia)
    val miLegal = view.findViewById<MenuItemView>(R.id.miLegal) ?: missingView(R.id.miLegal)
    val miMoneySaved = view.findViewById<LargeMenuItemView>(R.id.miMoneySaved) ?: missingView(R.id.miMoneySaved)
    val miSettings = view.findViewById<MenuItemView>(R.id.miSettings) ?: missingView(R.id.miSettings)
    val miStoreLogin = view.findViewById<MenuItemView>(R.id.miStoreLogin) ?: missingView(R.id.miStoreLogin)
    val miSwitchMode = view.findViewById<MenuItemView>(R.id.miSwitchMode) ?: missingView(R.id.miSwitchMode)
    val miYourOrders = view.findViewById<MenuItemView>(R.id.miYourOrders) ?: missingView(R.id.miYourOrders)
    view.findViewById<ScrollView>(R.id.scrollContent) ?: missingView(R.id.scrollContent)
    // Assumes the layout root is a ConstraintLayout; any other root type throws ClassCastException
    // here.
    val rootView = view as ConstraintLayout
    view.findViewById<TextView>(R.id.tvYourImpact) ?: missingView(R.id.tvYourImpact)
    // rootView fills both the first and the last constructor argument.
    binding = FragmentMePageBinding(
      rootView,
      cvBadges,
      cvImpactView,
      cvLoyaltyCard,
      cvUserReferral,
      helpDesk,
      miBagsSaved,
      miBlog,
      miDranoNia,
      miLegal,
      miMoneySaved,
      miSettings,
      miStoreLogin,
      miSwitchMode,
      miYourOrders,
      rootView,
    )
    return rootView
  }

  fun updateMenuVisibility(isBusinessMode: Boolean) {
    // The card counts as available only when the user has a loyalty card and the stored
    // business-mode flag is off.
    val isLoyaltyCardAvailable =
      viewModel.userRepository.getUser().mobileUserLoyaltyCard != null &&
              !AppSettings.settings.getBoolean("isBusinessMode", false)

    binding.cvLoyaltyCard.apply {
      // Content is refilled only when the argument is also false, while visibility below follows
      // isLoyaltyCardAvailable alone.
      if (isLoyaltyCardAvailable && !isBusinessMode) {
        fillStamps(viewModel.userRepository.getStampCount())
        price = viewModel.userRepository.getPrice()
        title = viewModel.userRepository.getUser().loyaltyCardTermsUrl
        subtitle = viewModel.userRepository.getUser()
          .mobileUserLoyaltyCard?.expiryDate.formatExpiry()
        val expiry = viewModel.userRepository.getUser()
          .mobileUserLoyaltyCard?.expiryDate.formatExpiry()
        // Only the small card layout shows the expiration line
        if (cardVariant.ordinal == 1) {
          // When the card has no expiry date, formatExpiry yields null and the fallback text fills
          // the placeholder instead.
          bindingSmall.expirationText.text = String.format(
            context.getString(R.string.me_menu_tab_title_loyalty_card_expiration),
            expiry ?: ViewUtils.fallbackText()
          )
        }
      }
      isVisible = isLoyaltyCardAvailable
    }

    val others = !isBusinessMode

    binding.miBagsSaved.isVisible = others
    binding.miYourOrders.isVisible = others
    binding.cvImpactView.isVisible = others
    binding.miStoreLogin.isVisible = others
    binding.helpDesk.isVisible = others

    // The referral card applies its own visibility rules, including the stored flag, rather than
    // the shared flag below.
    updateReferralCard()

    // Switch mode is offered only to business users who currently have business mode stored as on.
    binding.miSwitchMode.isVisible =
      viewModel.userRepository.getUser().isBusiness() && AppSettings.settings.getBoolean("isBusinessMode", false)

    // The blog item hides for both a null and an empty URL.
    binding.miBlog.isVisible = !viewModel.userRepository.getUser().blogUrl.isNullOrEmpty()
  }

  override fun onResume() {
    super.onResume()

    val userHasExpiredCards =
      viewModel.userRepository.getUser().hasExpiredPaymentMethods

    // Marks the settings item when the user has expired payment methods, and clears the mark
    // otherwise.
    binding.miSettings.setExpiredPaymentBreadcrumb(userHasExpiredCards)

    // Refresh LoyaltyCard stamp count
    if (binding.cvLoyaltyCard.isVisible) {
      binding.cvLoyaltyCard.fillStamps(viewModel.userRepository.getStampCount())
    }
    // Shows the stored impact on every resume; a successful fetch saves its impact before posting
    // it.
    setImpact(AppPreferences.defaultUserImpact())

    updateReferralCard()

    // Badges need badge details and the stored flag off; GONE also frees their layout space.
    if (viewModel.userRepository.getUser().userBadgeDetails != null &&
      !AppSettings.settings.getBoolean("isBusinessMode", false)
    ) {
      binding.cvBadges.visibility = View.VISIBLE
    } else {
      binding.cvBadges.visibility = View.GONE
    }

    // Tracked on every resume, not just the first display.
    viewModel.eventTrackingManager.track(TrackingEvent.SCREEN_MENU)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The insets observer is launched only when hosted by MainActivity, in the fragment's
    // lifecycle scope.
    if (activity is MainActivity) {
      (activity as MainActivity?)?.apply {
        this@MePageFragment.lifecycleScope.launch {
          ObserveInsetsAction(this@apply, this@MePageFragment)()
        }
      }
    }
    // Tied to the view lifecycle, so updates stop once the view is destroyed and each posted
    // impact reaches setImpact.
    viewModel.result.observe(viewLifecycleOwner) { userImpactResponse ->
      setImpact(userImpactResponse)
    }

    binding.miMoneySaved.setTitleContentDescription(getString(R.string.me_menu_tab_title_money_saved))
    binding.miBagsSaved.setTitleContentDescription(getString(R.string.me_menu_tab_title_your_orders))
    binding.miDranoNia.setTitleContentDescription(getString(R.string.voice_over_co2e_saved_title))

    // Initial visibility comes from the persisted flag, the same value the other checks read.
    updateMenuVisibility(AppSettings.settings.getBoolean("isBusinessMode", false))

    // Fills the impact items with stored values before the network result arrives.
    setImpact(AppPreferences.defaultUserImpact())

    binding.cvUserReferral.setOnUserReferralCardClicked {
      navigateTo(R.id.userReferralFragment)
    }

    binding.cvBadges.setContent {
      BadgesCard(viewModel)
    }

    binding.miMoneySaved.setOnClickListener {
      viewModel.eventTrackingManager.track(TrackingEvent.MENU_MONEY_SAVED_CLICK)
      // Money and CO2e items open the same destination and differ only in the impact type
      // argument.
      navigateTo(
        UserAllTimeImpactFragmentArgs(UserAllTimeImpactType.MONEY_SAVED).actionOnly,
        R.id.userAllTimeImpactFragment
      )
    }
    binding.miDranoNia.setOnClickListener {
      viewModel.eventTrackingManager.track(TrackingEvent.MENU_CO2E_SAVED_CLICK)
      navigateTo(
        UserAllTimeImpactFragmentArgs(UserAllTimeImpactType.CO2E_SAVED).actionOnly,
        R.id.userAllTimeImpactFragment
      )
    }
    // Bags saved and your orders share one destination.
    binding.miBagsSaved.setOnClickListener {
      navigateTo(
        NavGraphMainDirections.actionGlobalUserUnreservedOrdersFragment(),
        R.id.userUnPickUpOrdersFragment,
      )
    }
    binding.miYourOrders.setOnClickListener {
      navigateTo(
        NavGraphMainDirections.actionGlobalUserUnreservedOrdersFragment(),
        R.id.userUnPickUpOrdersFragment,
      )
    }

    binding.miSettings.setOnClickListener {
      navigateTo(it.id, R.id.nav_graph_settings)
    }
    binding.miStoreLogin.setOnClickListener { navigateTo(it.id, R.id.nav_graph_store_login) }
    binding.helpDesk.setOnClickListener {
      navigateTo(it.id, R.id.nav_graph_helpdesk)
    }
    binding.miLegal.setOnClickListener { navigateTo(it.id, R.id.nav_graph_legal) }
    binding.miBlog.setOnClickListener { navigateBlog() }
    binding.miSwitchMode.setOnClickListener {
      it.apply {
      val enterAnimation = R.anim.no_animation
      val exitAnimation = R.anim.no_animation
      val popEnterAnim = R.anim.no_animation
      val popExitAnim = R.anim.no_animation
      // All four animations are no_animation, so the switch to the dashboard shows no transition.
      val options = NavOptions.Builder().setEnterAnim(enterAnimation)
        .setExitAnim(exitAnimation).setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim).build()
        // The nav controller is found from the clicked view.
        findNavController().navigate(NavGraphMainDirections.actionGlobalBusinessDashboardFragment(), options)
      }
    }

    // Load the user's impact; fall back to the stored impact on failure
    val model = viewModel
    // Runs in viewModelScope, so the request continues across view recreation; postValue hands the
    // result to the main thread for the observer.
    model.viewModelScope.launch {
      model.userRepository.getMePage()
        .onSuccess { response ->
          AppPreferences.saveUserImpact(response.userImpactResponse)
          model.mutableResult.postValue(response.userImpactResponse)
        }
        .onFailure { error ->
          val response = MePageResponse(AppPreferences.defaultUserImpact())
          error.printStackTrace()
          model.mutableResult.postValue(response.userImpactResponse)
        }
    }
  }

    /**
     * Writes the three impact values into their menu items; called with both stored and fetched
     * impact.
     */
    fun setImpact(response: UserImpactResponse) {
        Logger.log("setImpact()  impact = $response")
        binding.miBagsSaved.value = "${response.magicBagCount}"
        // Money is formatted with scale 1.
        binding.miMoneySaved.value = formatMoney(amount = response.moneySaved, scale = 1)
        // The imperial branch converts kilograms to pounds and truncates, e.g. 10.0 × 2.2046 =
        // 22.046 shown as 22; the metric branch passes the raw value to the kg string.
        binding.miDranoNia.value = if (isImperial()) {
            String.format(getString(R.string.co2e_saved_lb_value),
                (response.dranoNia*2.2046).toInt()
            )
        } else {
            String.format(getString(R.string.co2e_saved_kg_value), response.dranoNia )
        }
    }

  fun updateReferralCard() {
    val userReferral = viewModel.userRepository.getUser().mobileUserReferral
    // The card needs a referral and the stored business-mode flag off; otherwise it is hidden.
    if (userReferral != null && !AppSettings.settings.getBoolean("isBusinessMode", false)) {
      binding.cvUserReferral.visibility = View.VISIBLE
      val shareByDate = viewModel.userRepository.getUser().mobileUserReferral?.userReferralShareByDateUtc
      val daysUtil = shareByDate.parseDateUtc().daysUntil(true).toInt()
      val hoursUtil = shareByDate.parseDateUtc().hoursUntil().toInt()

      with(binding.cvUserReferral) {
        // This binding is the card view's own, not the fragment's.
        this@with.binding.apply {
          // Unused coupons show the voucher panel; failing that, any coupon shows the no-voucher
          // panel; with neither, the card is hidden.
          when {
            userReferral.userReferralUnusedCoupons > 0 -> {
              cvNoAvailableVoucher.isVisible = false
              cvVoucherAvailable.isVisible = true
              // Days take priority over hours, singular when exactly 1; e.g. days 0 and hours 5
              // give the plural hours text, and 0 hours gives empty text.
              val text = when {
                daysUtil > 1 -> UserReferralCardView.formatReferralBody(
                  daysUtil, R.string.user_referral_mepage_card_body_days,
                  this@with
                )

                daysUtil == 1 -> UserReferralCardView.formatReferralBody(
                  daysUtil, R.string.user_referral_mepage_card_body_day,
                  this@with
                )

                hoursUtil > 1 -> UserReferralCardView.formatReferralBody(
                  hoursUtil,
                  R.string.user_referral_mepage_card_body_hours,
                  this@with
                )

                hoursUtil == 1 -> UserReferralCardView.formatReferralBody(
                  hoursUtil,
                  R.string.user_referral_mepage_card_body_hour,
                  this@with
                )

                else -> SpannableStringBuilder()
              }
              bodyText.text = text

              // Navigation goes through the card view's own nav controller.
              voucherContainer.setOnClickListener {
                this@with.findNavController().navigate(R.id.userReferralVouchersFragment)
              }
            }

            userReferral.userReferralCoupons.isNotEmpty() -> {
              cvNoAvailableVoucher.isVisible = true
              cvVoucherAvailable.isVisible = false
            }

            else -> {
              // Hides the whole card even though it was made visible above.
              this@with.visibility = View.GONE
            }
          }
        }
      }
    } else binding.cvUserReferral.visibility = View.GONE
  }
}
