/*
 * Builds and runs the item detail screen. onCreate inflates item_view_view, checks and binds every
 * view into an ItemViewBinding, and registers a download-complete receiver and a back callback. It
 * then subscribes to the view model's LiveData streams before calling loadItem, so the first
 * results reach the screen. Payment and wallet callbacks go to the CheckoutFragment tagged
 * "EmbeddedPaymentFragment", and the selection, reservation, surprise and purchase dialogs are
 * shown under the tag "CHECKOUT". The companion helpers animate parts of the screen and write the
 * resulting flags to the view model, and onDestroy releases what onCreate registered.
 */
package com.app.tgtg.activities.itemview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.PopupWindow
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import sharing.SharingService
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.itemview.modules.ItemInfoModuleView
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import app.util.ResourceColors
import app.identity.IdentityDialog
import app.ui.binding.ItemViewBinding
import app.ui.binding.FavoriteTooltipBinding as TooltipBinding
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import app.ui2.MotionTransitionListener
import app.ui2.PickupIntervalFormatter
import app.AppPreferences
import lp.ReceiverCompat
import helpdesk.HelpCenterContent
import o3.ExpandAnimationListener
import o3.InsetsControllerApi23
import o3.InsetsControllerApi26
import o3.InsetsControllerApi30
import o3.InsetsControllerBase
import app.badges.ComponentInjectingActivity
import pm.CoroutineLauncher
import app.buckets.BucketFactory
import q7.InsetsCallback
import viewlookup.ViewLookup as ViewBindingUtils
import s4.ChangeObserver
import app.checkout.payment.ItemSelectedCallback
import app.itemview.DownloadReceiverProvider
import app.itemview.ItemViewCallbacks
import app.itemview.ItemViewClickListener
import app.itemview.ItemViewStateCollector
import app.itemview.ItemViewTransitionHandler
import app.itemview.DismissPopupClickListener
import app.itemview.dismissPopupAfterDelay
import kotlinx.coroutines.launch
import itemmodule.ItemViewHost
import app.checkout.ui.CheckoutFragment
import app.checkout.ui.EmbeddedCheckoutFragment
import app.checkout.ui.MotionStateRunnable
import app.animation2.ComposeLambda
import util.ViewUtils
import app.payment.ResumePaymentData
import app.callbacks2.ViewModelCallback
import app.checkout.overview.OverviewCallbacks
import app.checkout.overview.OverviewNavigator
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * Acts as the host for the checkout overview, item selection, Venmo and item-module callbacks, so
 * each of those components reaches the screen through this activity.
 */
class ItemViewActivity : ComponentInjectingActivity(9), OverviewCallbacks,
  OverviewNavigator, ItemSelectedCallback, VenmoListener, ItemViewHost {

  /** Set by the injector (ComponentInjectingActivity case 9) under these names. */
  lateinit var impressionHelper: ImpressionHelper
  lateinit var sharingService: SharingService
  lateinit var dataSource: HelpCenterContent
  /**
   * The getters below only forward to the injected lateinit fields, so reading any of them before
   * injection throws UninitializedPropertyAccessException, just as reading the field would.
   */
  val itemFormatter: ImpressionHelper get() = impressionHelper
  val checkoutBackStackManager: SharingService get() = sharingService
  /**
   * Must be injected before onCreate reaches the point where it is handed to the item info module.
   */
  lateinit var discountLabelMapper: DiscountLabelMapper
  val analyticsTracker: HelpCenterContent get() = dataSource
  /** The help-centre questions, under the name the click handlers use. */
  val helpDeskConstant: HelpCenterContent get() = analyticsTracker

  /**
   * Created lazily on first access and scoped to this activity, so the item, the flags and the
   * saved state outlive a configuration change.
   */
  val viewModel: ItemViewViewModel by viewModels()
  /**
   * Assigned in onCreate; every method and companion helper that touches views reads it, so none
   * of them may run before onCreate has bound the views.
   */
  lateinit var binding: ItemViewBinding
  /**
   * Lazy, so the receiver is built on first use when onCreate registers it, and onDestroy
   * unregisters that same instance.
   */
  private val downloadReceiver: BroadcastReceiver by lazy(DownloadReceiverProvider(this, 0))
  /**
   * Added to the back dispatcher in onCreate and removed in onDestroy.
   */
  private val backCallback = z_2(12, this)


  companion object {
    const val DEFAULT_MODE = 0

    /** Shows or hides the tag banner pinned over the cover, and keeps the choice on the view model. */
    @JvmStatic
    fun setHeaderShown(
      activity: ItemViewActivity,
      shown: Boolean,
    ) {
      // The flag is stored before the fade starts, so a later read sees the requested state even
      // while the animation is still running.
      activity.viewModel.isHeaderShown = shown
      // Only alpha changes, so the banner stays laid out and keeps its space when hidden.
      activity.binding.tvItemTagBanner.animate().alpha(if (shown) 1f else 0f).setDuration(250).start()
    }
    fun animateContentHeight(
      activity: ItemViewActivity,
      hasLoadedItem: Boolean,
    ) {
      // Runs from 0 to the bottom bar height when an item has loaded, and the reverse otherwise;
      // with a 160 px bar the values go 0f→160f over 250 ms, and each frame goes to the update
      // listener.
      val anim =
        if (hasLoadedItem) {
          ValueAnimator.ofFloat(0f, activity.binding.bottomNav.height.toFloat())
        } else {
          ValueAnimator.ofFloat(activity.binding.bottomNav.height.toFloat(), 0f)
        }
      anim.addUpdateListener(ExpandAnimationListener(activity, 1, anim))
      anim.duration = 250
      anim.start()

      // Set as soon as the animation starts, not when it ends.
      activity.viewModel.hasLoadedItem = hasLoadedItem
    }

    fun animateOverlay(
      activity: ItemViewActivity,
      visible: Boolean,
    ) {
      // 500 / 2 = 250 ms, half of the 500 ms slide.
      val singleAnimDuration = 500L / 2
      val nearByStoreBottomModule = activity.binding.nearByStoresBottomView

      if (visible) {
        // When showing, the fade-in waits 250 ms and so runs during the second half of the slide,
        // while the panel moves up by its own height.
        ObjectAnimator.ofFloat(nearByStoreBottomModule, View.ALPHA, 1f).setDuration(singleAnimDuration)
          .apply { startDelay = singleAnimDuration }.start()
        // A ViewPropertyAnimator starts by itself on the next frame, so start() is not needed
        // here.
        nearByStoreBottomModule.animate().translationY((nearByStoreBottomModule.height * -1).toFloat()).setDuration(500)
      } else {
        // When hiding, the fade-out starts at once and ends halfway through the 500 ms slide down
        // by the panel's height.
        ObjectAnimator.ofFloat(nearByStoreBottomModule, View.ALPHA, 0f).setDuration(singleAnimDuration).start()
        nearByStoreBottomModule.animate().translationY(nearByStoreBottomModule.height.toFloat()).setDuration(500)
      }
    }
  }

  fun updateMotionState(
    viewDetails: Boolean,
  ) {
    (binding.root).post(MotionStateRunnable(this, viewDetails, 1))
  }

  fun updateBottomButton() {
    // Throws if no item has loaded, so this may run only after the item LiveData holds a value.
    val item = viewModel.item.value!!
    val buttonText = ViewUtils.formatItemButtonText(this, item, true)

    binding.btnPositive.text = buttonText
    // Disabling the button and clearing its listener replaces the handler set in onCreate, so taps
    // do nothing until a listener is set again.
    binding.btnPositive.isEnabled = false
    binding.btnPositive.setOnClickListener(null)
  }

  fun itemViewModel(): ItemViewViewModel = viewModel

  /** The item's view model, under the name the item-loaded callbacks read it by. */
  val detailsViewModel: ItemViewViewModel
    get() = viewModel

  /** A tap on the dynamic pricing icon opens its explanation again. */
  fun onInfoIconClicked() {
    showDynamicPricingPopup(true)
  }

  /**
   * Shows the dynamic pricing explanation under the animated price icon. Shown by itself (the
   * first time the user sees a dynamic price) it closes after 7 seconds; opened from the icon it
   * stays until closed.
   */
  fun showDynamicPricingPopup(fromInfoIcon: Boolean) {
    // Inflated without a parent; the popup's WRAP_CONTENT size is set on the PopupWindow itself,
    // and the last argument makes it focusable.
    val content = layoutInflater.inflate(R.layout.dynamic_pricing_popup, null)
    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    content.findViewById<View>(R.id.ivClose).setOnClickListener(DismissPopupClickListener(popup, 0))
    // Runs in the activity's lifecycle scope, so it is cancelled with the screen; the timed
    // dismiss starts only after the show call returns, and only when the popup opened by itself.
    ViewUtils.lifecycleScope(this).launch {
      app.itemview.showDynamicPricingPopup(this@ItemViewActivity, popup)
      if (!fromInfoIcon) {
        dismissPopupAfterDelay(popup)
      }
    }
  }

  fun startCheckout() {
    // Clearing this flag stops onResume from tracking the item screen again when the user comes
    // back from the checkout dialog.
    viewModel.reloadOnResume = false
    trackScreenEvent("Pre_Purchase_Popup")
    val initialState = EmbeddedCheckoutFragment.INITIAL_STATE
    // fillerType is read from the saved state and may be null when the screen was opened without
    // it.
    IdentityDialog.newPurchase(
      viewModel.item.value!!, viewModel.getEnterFrom(),
      "adyencheckout://com.app.tgtg.itemview",
      viewModel.savedStateHandle["fillerType"]
    ).show(supportFragmentManager, "CHECKOUT")
  }

  fun trackScreenEvent(source: String) {
    // Screens entered from a donation are never tracked here.
    if ("donation" == viewModel.getEnterFrom()) return
    val item: Item? = viewModel.item.value
    // Collects one label per known fact. For example, weCare true, MUST_BRING_PACKAGING and a
    // pickup start in the future give ["Allergens", "Container_Required", "Future_Item"]. A null
    // item gives an empty list and a null item type.
    val knowTypes = ArrayList<String>()
    val weCare: Boolean? = item?.store?.weCare
    // A null weCare adds no label, while false adds "Surprise".
    weCare?.let { knowTypes.add(if (it) "Allergens" else "Surprise") }
    item?.information?.packagingOption?.let {
      when (it) {
        PackagingOptions.MUST_BRING_PACKAGING -> knowTypes.add("Container_Required")
        PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> knowTypes.add("Bag_Fee_Mandated")
        // Other packaging options add no label.
        PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> knowTypes.add("Bag_Fee")
        else -> {}
      }
    }

    item?.pickupInterval?.let {
      if (PickupIntervalFormatter.isFutureDate(it.intervalStart)) {
        knowTypes.add("Future_Item")
      }
    }
    viewModel.trackEvent(
      TrackingEvent.SCREEN_NEED_TO_KNOW,
      mapOf(
        AnalyticsParam.SOURCE to source,
        AnalyticsParam.KNOW_TYPE to knowTypes,
        AnalyticsParam.ITEM_TYPE to viewModel.item.value?.itemTypeForTrackingValue()
      )
    )
  }

  override fun attachBaseContext(newBase: Context?) {
    // Copies the base configuration with fontScale pinned to 1.0, so text on this screen ignores
    // the system font-size setting. The override is applied before the base context is attached,
    // because an override configuration must be set before resources are first created.
    val newOverride = Configuration(newBase?.resources?.configuration)
    newOverride.fontScale = 1.0f
    applyOverrideConfiguration(newOverride)
    super.attachBaseContext(newBase)
  }

  /**
   * Shown under the same "CHECKOUT" tag as the other checkout dialogs; the donation flag is passed
   * through to the dialog.
   */
  override fun showSelectionDialog(item: BasicItem, enterFrom: String?, isDonation: Boolean) {
    val initialState = EmbeddedCheckoutFragment.INITIAL_STATE
    IdentityDialog.newSelection(
      item, enterFrom, "adyencheckout://com.app.tgtg.itemview",
      isDonation
    ).show(supportFragmentManager, "CHECKOUT")
  }

  override fun onVenmoFailure(error: Exception) {
    // Finds the payment fragment by tag; when none is shown, the failure is dropped.
    val fragment =
      supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")
        as CheckoutFragment?
    fragment?.let {
      it.showResult(error = error)
    }
  }

  override fun showReservationDialog(item: BasicItem, enterFrom: String?) {
    val initialState = EmbeddedCheckoutFragment.INITIAL_STATE
    IdentityDialog.newReservation(
      item, enterFrom,
      "adyencheckout://com.app.tgtg.itemview"
    )
      .show(supportFragmentManager, "CHECKOUT")
  }

  override fun onPaymentAction(
    provider: PaymentProvider,
    adyenAction: Action?,
    satispayAction: SatispayPayload?
  ) {
    // The safe cast means a missing fragment, or one of another type, leaves the action unhandled
    // without an error.
    val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")
    (fragment as? CheckoutFragment)?.handlePaymentAction(provider, adyenAction, satispayAction)
  }

  override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
    val fragment =
      supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")
        as CheckoutFragment?
    fragment?.let {
      it.showResult(venmoAccountNonce = venmoAccountNonce)
    }
  }

  override fun showSurpriseDialog(item: BasicItem, enterFrom: String?) {
    val initialState = EmbeddedCheckoutFragment.INITIAL_STATE
    IdentityDialog.newSurprise(
      item, enterFrom,
      "adyencheckout://com.app.tgtg.itemview"
    )
      .show(supportFragmentManager, "CHECKOUT")
  }

  override fun dismissPaymentDialog() {
    // A dying activity gets no fragment transaction; the fragment is dismissed only while it is
    // still added.
    if (isFinishing || isDestroyed) return
    val fragment =
      supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")
        as? CheckoutFragment
    fragment?.let {
      if (it.isAdded) it.dismiss()
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results for request code 1245 are forwarded to the payment fragment, which reads the
    // result code and data.
    if (requestCode == 1245) {
      val paymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
      paymentFragment?.onPaymentResult(resultCode, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The hardware acceleration flag is set only from API 26 up.
    if (Build.VERSION.SDK_INT > 25) {
      this.window.setFlags(
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
      )
    }

    // Inflate the layout and bind every required view; a missing view fails with its resource name
    val rootView = layoutInflater.inflate(R.layout.item_view_view, null, false)
    val addressView = requiredView<ItemAddressModuleView>(rootView, R.id.addressView)
    val bottomNav = requiredView<LinearLayout>(rootView, R.id.bottomNav)
    val bottomNavLayout = requiredView<LinearLayout>(rootView, R.id.bottomNavLayout)
    val bottomNavShadow = requiredView<ImageView>(rootView, R.id.bottomNavShadow)
    val bottomStatus = requiredView<TextView>(rootView, R.id.bottomStatus)
    val btnPositive = requiredView<Button>(rootView, R.id.btnPositive)
    // Looked up only so that a missing view fails here; the result is not kept.
    requiredView<ImageView>(rootView, R.id.collapsibleBottomShadow)
    val coverImage = requiredView<ImageView>(rootView, R.id.coverImage)
    val cvTags = requiredView<TagContainerView>(rootView, R.id.cvTags)
    val descriptionView = requiredView<DescriptionModuleView>(rootView, R.id.descriptionView)
    val favoriteTooltipView = requiredView<View>(rootView, R.id.favoriteTooltip)
    val favoriteTooltipMain = requiredView<ConstraintLayout>(favoriteTooltipView, R.id.favoriteTooltipMain)
    // The tooltip root is cast once and used both as the tooltip binding's root and as its third
    // view argument.
    val favoriteTooltipRoot = favoriteTooltipView as ConstraintLayout
    val triangle = requiredView<View>(favoriteTooltipView, R.id.triangle)
    val favoriteTooltip = TooltipBinding(favoriteTooltipRoot, favoriteTooltipMain, favoriteTooltipRoot, triangle, 9)
    val favoriteTooltipContainer = requiredView<LinearLayout>(rootView, R.id.favoriteTooltipContainer)
    val fomoLayout = requiredView<RelativeLayout>(rootView, R.id.fomoLayout)
    val fomoTimer = requiredView<TextView>(rootView, R.id.fomoTimer)
    val ibBack = requiredView<ImageButton>(rootView, R.id.ibBack)
    val ibBackContainer = requiredView<LinearLayout>(rootView, R.id.ibBackContainer)
    val ibFavoriteContainer = requiredView<LinearLayout>(rootView, R.id.ibFavoriteContainer)
    val ibShare = requiredView<ImageButton>(rootView, R.id.ibShare)
    val ibShareContainer = requiredView<LinearLayout>(rootView, R.id.ibShareContainer)
    // Presence check only, like the other lookups whose result is discarded.
    requiredView<ImageView>(rootView, R.id.imageOverlay)
    val itemInfo = requiredView<ItemInfoModuleView>(rootView, R.id.itemInfo)
    val itemViewFavIcon = requiredView<FavoriteIconView>(rootView, R.id.itemViewFavIcon)
    val itemViewScrollView = requiredView<NestedScrollView>(rootView, R.id.itemViewScrollView)
    val ivStoreLogo = requiredView<ImageView>(rootView, R.id.ivStoreLogo)
    requiredView<LinearLayout>(rootView, R.id.llData)
    val loadingView = requiredView<TGTGLoadingView>(rootView, R.id.loadingView)
    val messageBar = requiredView<MessageBarView>(rootView, R.id.messageBar)
    // The inflated root is the MotionLayout itself, so it is passed both as the binding root and
    // as its motion layout.
    val motionLayout = rootView as MotionLayout
    val nearByStoresBottomView = requiredView<FrameLayout>(rootView, R.id.nearByStoresBottomView)
    val nearByStoresExpView = requiredView<NearByStoresModuleViewExp>(rootView, R.id.nearByStoresExpView)
    val nearByStoresSubView = requiredView<ConstraintLayout>(rootView, R.id.nearByStoresSubView)
    val packagingView = requiredView<PackagingInfoModuleView>(rootView, R.id.packagingView)
    val ratingView = requiredView<ItemRatingModuleView>(rootView, R.id.ratingView)
    val soldOutView = requiredView<SoldOutStateModuleView>(rootView, R.id.soldOutView)
    val spacer = requiredView<View>(rootView, R.id.spacer)
    val storeName = requiredView<TextView>(rootView, R.id.storeName)
    requiredView<ImageView>(rootView, R.id.storeNameGradient)
    val topNamesLayout = requiredView<LinearLayout>(rootView, R.id.topNamesLayout)
    val tvStoreNameTop = requiredView<TextView>(rootView, R.id.tvStoreNameTop)

    binding =
      ItemViewBinding(
        motionLayout, addressView, bottomNav, bottomNavLayout, bottomNavShadow, bottomStatus,
        btnPositive, coverImage, cvTags, descriptionView, favoriteTooltip, favoriteTooltipContainer,
        fomoLayout, fomoTimer, ibBack, ibBackContainer, ibFavoriteContainer, ibShare,
        ibShareContainer, itemInfo, itemViewFavIcon, itemViewScrollView, ivStoreLogo, loadingView,
        messageBar, motionLayout, nearByStoresBottomView, nearByStoresExpView, nearByStoresSubView,
        packagingView, ratingView, soldOutView, spacer, storeName, topNamesLayout, tvStoreNameTop
      )
    setContentView(binding.root)

    // Registered after setContentView and kept until onDestroy removes it.
    onBackPressedDispatcher.addCallback(backCallback)

    // Read before loadItem, but acted on only after it.
    val resumePayment = intent.getBooleanExtra("resumePaymentFlow", false)

    // From API 33 the registration goes through ReceiverCompat, and older versions use the plain
    // call; either way the receiver listens for DownloadManager completion broadcasts until
    // onDestroy.
    if (Build.VERSION.SDK_INT >= 33) {
      ReceiverCompat
        .registerReceiverCompat(
          this,
          downloadReceiver,
          IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    } else {
      registerReceiver(
        downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
      )
    }

    val model = viewModel
    // Each stream is observed with this activity as lifecycle owner, so updates arrive only while
    // the screen is at least started; the numeric argument of each callback selects its handler.
    model.item.observe(this, ChangeObserver(4, ItemViewCallbacks(this, 1)))
    model.snackbar.observe(this, ChangeObserver(4, ViewModelCallback(this, 9, model)))
    model.error.observe(this, ChangeObserver(4, ItemViewCallbacks(this, 2)))
    model.loadingState.observe(this, ChangeObserver(4, ItemViewCallbacks(this, 3)))
    model.scroll.observe(this, ChangeObserver(4, ItemViewCallbacks(this, 4)))
    model.dialog.observe(this, ChangeObserver(4, ItemViewCallbacks(this, 5)))

    // Each click handler is picked by its index; index 3 is the one updateBottomButton later
    // removes.
    binding.ibBack.setOnClickListener(ItemViewClickListener(this, 0))
    binding.itemViewFavIcon.setOnClickListener(ItemViewClickListener(this, 1))
    binding.ibShare.setOnClickListener(ItemViewClickListener(this, 2))
    binding.btnPositive.setOnClickListener(ItemViewClickListener(this, 3))
    binding.itemInfo.binding.infoButton.setOnClickListener(ItemViewClickListener(this, 4))

    // Called after the observers are attached, so the loaded item, the loading state and any error
    // reach the screen.
    viewModel.loadItem()

    // Runs only on a fresh start; after recreation the fragment manager restores a fragment that
    // is already shown, and showing it again would add a second one.
    if (resumePayment && savedInstanceState == null) {
      val data: ResumePaymentData = AppPreferences.loadResumePaymentData()
      val fragment = CheckoutFragment.DEFAULT_REQUEST
      // The saved payment state restarts the embedded payment under the tag that every payment
      // callback in this class looks up.
      BucketFactory.create(
        data.selectedPaymentMethods,
        data.returnUrl,
        data.isDonation,
        data.itemId,
        data.hasBeenRedirected,
        viewModel.savedStateHandle["item_id"]
      )
        .show(supportFragmentManager, "EmbeddedPaymentFragment")
    }

    binding.itemInfo.discountLabelMapper = discountLabelMapper

    // The state collector runs in the lifecycle scope and is cancelled with the activity.
    CoroutineLauncher.launch(ViewUtils.lifecycleScope(this), null, null, ItemViewStateCollector(this, null), 3)

    // Motion transitions are reported both to the transition handler and to the second callback.
    binding.motionLayout.setTransitionListener(
      MotionTransitionListener(ItemViewTransitionHandler(this, 1), ComposeLambda(11, this))
    )

    // The window must draw the system bar backgrounds, and must not be translucent, for the status
    // bar color below to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = ResourceColors.getColor(resources, R.color.color_transparent_white_70)

    val insetsCallback = InsetsCallback(this.window.decorView, 19)
    @Suppress("DEPRECATION")
    val insetsController = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> InsetsControllerApi30(
        window,
        insetsCallback
      )
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> InsetsControllerApi26(
        window,
        insetsCallback
      )
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> InsetsControllerApi23(
        window,
        insetsCallback
      )
      else -> InsetsControllerBase(window, insetsCallback)
    }
    // Asks for the light status bar appearance, which matches the 70% white bar color set above.
    insetsController.isAppearanceLightStatusBars = true
  }


  override fun onDestroy() {
    // Releases in turn what onCreate registered; unregistering a receiver that was never
    // registered throws IllegalArgumentException, so both calls rely on onCreate having run to the
    // end.
    backCallback.remove()
    unregisterReceiver(downloadReceiver)
    super.onDestroy()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Hides the loading view once the window is gone, so it is no longer shown.
    binding.loadingView.visibility = View.GONE
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    if (intent == null) return

    // An intent for another item replaces this screen: the activity finishes and starts again with
    // the new intent, sliding in from the right, so the new item loads in a fresh instance.
    if (intent.hasExtra("item_id")) {
      finish()
      startActivity(intent)
      overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    } else {
      // Any other intent is treated as a payment redirect and passed to the payment fragment's
      // redirect component; it is dropped when no such fragment is shown.
      supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")?.let {
        (it as? CheckoutFragment)?.redirectComponent?.handleIntent(intent)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Re-tracks the item screen when the screen returns to the foreground, unless startCheckout
    // has cleared the flag.
    if (viewModel.reloadOnResume) {
      viewModel.trackItemScreen(viewModel.item.value)
    }
  }

  /**
   * The cast to T is unchecked, so a view of the wrong type fails with ClassCastException where
   * the caller uses it. A missing view throws a NullPointerException naming the resource, for
   * example "Missing required view with ID: com.app.tgtg:id/spacer".
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T : View> requiredView(
    item: View,
    id: Int,
  ): T = ViewBindingUtils.findChildViewById(item, id) as T?
    ?: throw NullPointerException(
      "Missing required view with ID: "
        .plus(item.resources.getResourceName(id))
    )

}
