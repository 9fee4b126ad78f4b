/*
 * Runs the screen for a single charity order. onCreate loads the order whose id the view model
 * saved, or shows a toast and finishes when there is none, and then observes the order and event
 * streams. The companion functions take the activity as an argument and open a loyalty stamp
 * dialog, a collector name popup and a fade-out of the order card. Listeners share state with the
 * activity through its public mutable fields, and property aliases expose the cards, timers and
 * tracking flags under the names the order observer reads. The time change receiver lives from
 * onStart to onStop, while the network receiver and the loading popup are released in onDestroy.
 */
package com.app.tgtg.activities.orderview.charity

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.z_2
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import app.orderview2.OrderEventRegistry
import app.login.terms.ActivityLambdaAdapter as ViewModelFactoryProvider
import app.animation2.AnimationHelpers
import app.orderview2.SheetHeightUpdateListener
import app.badges.ComponentInjectingActivity
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.LoadingPopup
import app.checkout.overview.PopupContentView
import app.itemdetails.ErrorDialogHost
import app.concurrent.TimeChangeReceiver
import charity.CharityDocumentType as DocumentType
import app.input.FocusChangeHandler
import app.locationpicker.DialogDismissClickListener
import app.login.terms.ActivityLambdaAdapter
import app.orderview2.CollectorNameAction
import app.orderview.OrderDetailsView
import app.orderview.OrderReminderCardView
import app.orderview.OrderStatusView
import app.orderview2.CharityOrderAnimatorListener
import charityorder.CharityOrderCallback
import app.orderview2.CharityOrderDelayedTask
import app.orderview2.DownloadCompleteReceiver
import app.orderview2.EditorActionHandler
import app.orderview2.CharityOrderStatusResultListener as LottieCompositionListener
import app.orderview2.OrderCardFadeEnd
import app.orderview2.OrderItemAdapter
import app.orderview2.OrderSetupLambda
import app.receivers.ReceiverUtils
import app.notifications.LocalNotificationManager
import app.orderview.BaseCardView
import app.review.AppReview
import app.review.AppReviewManager
import tracking.TrackingEvent
import tracking.AnalyticsParam as TrackingParam
import app.ui.binding.CharityOrderStatusBinding
import app.ui.binding.OrdersBinding
import app.ui2.AnimatorCallbacks
import app.update.InstallStateListener
import app.update.getStatusProvider
import app.update.setupAppUpdate
import app.update.showSnackbarAt
import app.util.LiveDataObserver
import app.util.ViewExtensions
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.install.zza
import helpdesk.HelpCenterContent
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

class CharityOrderActivity : ComponentInjectingActivity(20), InstallStateListener {
    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showLoyaltyStatusDialog(activity: CharityOrderActivity) {
            if (activity.skipLoyaltyDialog) {
                activity.skipLoyaltyDialog = false
                return
            }

            // Passing false for attachToParent means the preferences card serves only as the
            // layout parent and does not receive the root view, which the dialog takes through
            // setView.
            val binding = CharityOrderStatusBinding.inflate(LayoutInflater.from(activity), activity.preferences, false)
            val builder = AlertDialog.Builder(activity)

            builder.setView(binding.root)

            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the dialog do not close it, so only the action button or the close
            // button ends it.
            dialog.setCanceledOnTouchOutside(false)

            val bundle = activity
            // With 9 or more stored stamps the function returns before showing anything, and the
            // skip flag is left as it was.
            if (bundle.viewModel.userRepository.getLoyaltyStamps() > 8) {
                return
            }

            val viewModel = activity.viewModel
            val item = bundle.viewModel.userRepository.getLoyaltyStamps()
            val collectionModel = bundle.viewModel.orderLiveData.value
            // Adds the order quantity to the stored stamps and caps the sum at 9. For example, 7
            // stamps and a quantity of 3 give 10, which becomes 9, while 2 stamps and a quantity
            // of 1 give 3. If no order is loaded, the quantity counts as 0.
            val item1 = item + (collectionModel?.quantity ?: 0)
            val currentLoyaltyStamps = if (item1 > 9) {
                9
            } else {
                item1
            }
            val card = viewModel.userRepository.getUser().mobileUserLoyaltyCard
            // The capped count is written only into an existing loyalty card. A user with no card
            // keeps a null card.
            if (card != null) {
                card.loyaltyStamps = currentLoyaltyStamps
            }

            val filledStamps = activity.viewModel.userRepository.getLoyaltyStamps()
            val loyaltyCardView = binding.cvLoyaltyCard
            loyaltyCardView.fillStamps(filledStamps)
            val priceProvider = activity.viewModel.userRepository.getPrice()
            val termsUrl = activity.viewModel.userRepository.getUser().loyaltyCardTermsUrl
            loyaltyCardView.price = priceProvider
            loyaltyCardView.termsUrl = termsUrl
            loyaltyCardView.subtitle = null

            // The count is read again after the card update. A value from 1 to 8 uses the
            // multi-punch texts, exactly 9 uses the maximum texts and animations, and any other
            // value leaves the layout's default texts.
            val newPunchCount = activity.viewModel.userRepository.getLoyaltyStamps()
            val isSecondToNinthPurchase = (newPunchCount in 1..8)
            val subtitle = binding.tvDescription
            val title = binding.tvDialogTitle
            val buttonText = binding.button
            when {
                isSecondToNinthPurchase -> {
                    title.text = activity.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_title)
                    subtitle.text = activity.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_description)
                    buttonText.text = activity.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_button)
                }

                (newPunchCount == 9) -> {
                    title.visibility = View.GONE
                    binding.tvDialogTitleNine.visibility = View.VISIBLE
                    val description = activity.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_maximum_punches_description)
                    val punches = activity.viewModel.userRepository.getLoyaltyStamps()
                    val rawString = if (ViewExtensions.usesImperialUnits()) activity.getString(R.string.co2e_saved_lb_value) else activity.getString(
                        R.string.co2e_saved_kg_value
                    )
                    // The pattern "#.#" with RoundingMode.DOWN truncates to one decimal. Nine
                    // punches give 22.5 in metric. In imperial they give 9 × 2.5 × 2.2046 =
                    // 49.6035, which is shown as 49.6.
                    val decimalFormat = DecimalFormat("#.#")
                    decimalFormat.roundingMode = RoundingMode.DOWN
                    // 2.5 per punch; 2.2046 converts kg to lb
                    val savedCo2 = if (ViewExtensions.usesImperialUnits()) {
                        String.format(rawString, decimalFormat.format(punches * 2.5f * 2.2046f))
                    } else {
                        String.format(rawString, decimalFormat.format(punches * 2.5f))
                    }
                    // The unit string is formatted first and then inserted into the description,
                    // so the description's placeholder receives the value together with its unit.
                    subtitle.text = String.format(description, savedCo2)
                    buttonText.text = activity.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_maximum_punches_button)
                    loyaltyCardView.visibility = View.GONE
                    binding.laAnimationNine.visibility = View.VISIBLE
                    // Two Lottie assets are loaded. Each listener receives the same binding and
                    // its own index, 0 or 1.
                    AnimationHelpers.loadAsset(activity, "loyalty_card_animation_9th_purchase_celebration.json")
                        .addListener(LottieCompositionListener(binding, 0))
                    AnimationHelpers.loadAsset(activity, "loyalty_card_confetti_explosion.json")
                        .addListener(LottieCompositionListener(binding, 1))
                }
            }

            buttonText.setOnClickListener(com.adyen.checkout.qrcode.b_2(17, activity))

            binding.btnClose.setOnClickListener(DialogDismissClickListener(dialog, 3))

            // Set just before showing, so the next call skips this dialog once.
            activity.skipLoyaltyDialog = true

            dialog.show()
        }

        @JvmStatic
        fun showCollectorNameDialog(activity: CharityOrderActivity) {
            // Inflates who_is_collecting_order_popup into a centered popup that is 32 dp narrower
            // than the display. Its maximum height is 32 dp less than the display height.
            val popupView = PopupContentView(activity)

            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)

            // Sizes are in pixels. For example, on a 1080 × 2400 display where dpToPx(32) returns
            // 84, the width is 996 and the maximum height is 2316.
            val width = size.x - ViewUtils.dpToPx(32)
            val height = size.y - ViewUtils.dpToPx(32)

            View.inflate(popupView.context, R.layout.who_is_collecting_order_popup, popupView)
            popupView.setMaxHeight(height)

            // The height wraps the content, and setMaxHeight above caps it. The last argument
            // makes the popup focusable, so the name field can take keyboard input.
            val popupWindow = PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.animationStyle = R.anim.fade_in_duration_500
            popupWindow.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.CENTER, 0, 0)

            // Shared with the listeners below
            val nameRef = Ref.ObjectRef<View>()
            val errorRef = Ref.ObjectRef<View>()
            // Both holders are filled before any listener is built, so every listener reads the
            // same name field and error view.
            nameRef.element = popupView.findViewById<View>(R.id.etName)
            errorRef.element = popupView.findViewById<View>(R.id.tvError)
            val button = popupView.findViewById<View>(R.id.btnPositive)

            val name = nameRef.element as EditText
            name.setFocusable(true)

            // A saved user name prefills the field. A null or empty name leaves the field blank
            // and shows the name hint instead.
            val hasName = !activity.viewModel.userRepository.getUser().name.isNullOrEmpty()
            if (hasName) {
                name.run {
                    setText(activity.viewModel.userRepository.getUser().name)
                }
            } else {
                name.setHint(R.string.profile_menu_item_name)
            }
            name.setOnFocusChangeListener(FocusChangeHandler(activity, nameRef, 2))

            ViewExtensions.setOnEditorDoneListener(name, EditorActionHandler(0, errorRef))

            // The done-key handler receives only the error view, while the button action receives
            // both views, the activity and the popup window.
            ViewExtensions.setOnSafeClickListener(button, CollectorNameAction(nameRef, errorRef, activity, popupWindow))

            // Runs after showAtLocation, once the popup is on screen.
            ViewUtils.dimBehind(popupWindow)
        }

        @JvmStatic
        fun fadeOutOrderCard(activity: CharityOrderActivity) {
            // The !! throws if no order has loaded yet. The id is read before the animation
            // starts, so the end callback gets the id from call time even if the order changes
            // during the fade.
            val orderId = activity.viewModel.orderLiveData.value!!.orderId
            val binding = activity.binding
            val sheetBinding = binding.appBar
            val animation = sheetBinding.titleView.animate().alpha(0.0f)
                .setDuration(250)
                .setListener(AnimatorCallbacks().apply {
                    onEndCallback = OrderCardFadeEnd(sheetBinding, activity, orderId)
                })

            animation.start()
        }
    }

    /**
     * Fields shared with the listeners and callbacks that receive this activity.
     */
    var sheetTimer = false
    var orderTimer: CountDownTimer? = null
    var commentsVisible = false
    /**
     * Cleared by the first touch in dispatchTouchEvent, which also fades the footer hint out.
     */
    var isHintVisible = false
    var minSheetHeight: Int = 0
    var maxSheetHeight: Int = 0
    lateinit var bottomsheetBehavior: BottomSheetBehavior<View>
    /**
     * When true, onResume refreshes the reminder card with the current notification permission
     * state.
     */
    var notificationsSetupNeeded = false
    /**
     * Sent as SWIPE_ACTIVE by trackOrderScreen, and also exposed through the canTapToCollect
     * alias.
     */
    var swipeActive = false
    /**
     * onResume passes this as the tracking state. While it is null, tracking is suppressed instead
     * of sent.
     */
    var pendingOrderId: String? = null
    var orderState: OrderState? = null
    lateinit var binding: OrdersBinding
    var reviewInfo: AppReview? = null
    /**
     * Unregistered in onDestroy only when it is not null.
     */
    var networkReceiver: DownloadCompleteReceiver? = null
    var skipLoyaltyDialog = false
    var orderUpdated = false

    /**
     * Animates between two heights over 250 ms. SheetHeightUpdateListener receives each
     * intermediate value through the activity.
     */
    fun animateSheetHeight(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(SheetHeightUpdateListener(this@CharityOrderActivity))
            duration = 250
            start()
        }
    }

    /**
     * Copies the id as plain text labelled OrderId. The alpha is reset to 0 before the 1000 ms
     * fade-in, so a repeated copy restarts the tooltip animation from invisible.
     */
    fun copyOrderId(orderId: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("OrderId", orderId)
        clipboard.setPrimaryClip(clip)
        binding.copiedTooltip.alpha = 0.0f
        binding.copiedTooltip.visibility = View.VISIBLE
        binding.copiedTooltip.animate().alpha(1.0f).setDuration(1000L).setListener(AnimatorCallbacks().apply {
            onEndCallback = CharityOrderAnimatorListener(this@CharityOrderActivity, 0)
        })
    }

    /**
     * i1 is the title resource, i2 the description resource and i3 the negative button text. s
     * goes to the description, with null replaced by an empty string.
     */
    fun showWarningDialog(i1: Int, i2: Int, i3: Int, s: String?) {
        ConfirmPopup(this).apply {
            setTitleRes(i1)
            description = s ?: ""
            setDescriptionRes(i2)
            setPositiveBackgroundRes(R.drawable.button_primary_warning_bg_states)
            positiveAction = OrderSetupLambda(this@CharityOrderActivity, 1)
            setNegativeTextRes(i3)
            show()
        }
    }

    /**
     * Shrinks the sheet from its peek height to 0. The delayed task is posted 500 ms later on the
     * main looper, after the 250 ms animation has had time to end.
     */
    fun collapseBottomSheet() {
        animateSheetHeight(
            bottomsheetBehavior.peekHeight,
            0
        )
        Handler(Looper.getMainLooper()).postDelayed(CharityOrderDelayedTask(this@CharityOrderActivity, 1), 500L)
    }

    /**
     * Each card view is created by OrderSetupLambda on first access, and every later read returns
     * the same instance.
     */
    val orderActionsView: OrderStatusView by lazy(OrderSetupLambda(this, 5))

    val preferences: OrderDetailsView by lazy(OrderSetupLambda(this, 4))

    /**
     * Kept as a Lazy object rather than a delegated property. extraInfoCard casts its value to
     * BaseCardView, which throws if the created value is anything else.
     */
    val orderDetailsLazy = lazy(OrderSetupLambda<Any?>(this, 6))

    val notificationSettingsView: OrderReminderCardView by lazy(OrderSetupLambda(this, 0))

    var trackingLogger: ErrorDialogHost? = null
    /**
     * Set when trackOrderScreen gets a null state and cleared after an event is sent. The
     * awaitingState alias reads and writes this same flag.
     */
    var trackingSuppressed = false

    lateinit var helpDeskConstant: HelpCenterContent

    val sessionController: LoadingPopup by lazy(OrderSetupLambda(this, 2))

    /**
     * ViewModelLazy creates the view model on first access. The three adapters supply the store,
     * the factory and the creation extras, in that order.
     */
    val viewModel: OrderViewModel by ViewModelLazy(
        OrderViewModel::class,
        ActivityLambdaAdapter(this, 7),
        ActivityLambdaAdapter(this, 6),
        ViewModelFactoryProvider(this, 18)
    )

    val backPressedCallback = z_2(21, this)

    val orderItemAdapter = OrderItemAdapter()

    val timeChangeReceiver = TimeChangeReceiver(3, this)

    /**
     * Opens the local file with the document type's MIME type. If no app can open it,
     * CharityDocumentsActivity is started with the URL, type and order id extras and a
     * right-to-left slide transition.
     */
    fun openDocument(file: File, url: String, type: DocumentType, orderId: String) {
        if (!ViewUtils.openFile(this, file, type.mimeType)) {
            val intent = Intent(this, CharityDocumentsActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("TYPE", type)
            intent.putExtra("ORDER_ID", orderId)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    /** The receiver of a finished document download opens the file through this. */
    fun openFile(file: File, url: String, type: DocumentType, orderId: String) = openDocument(file, url, type, orderId)

    /** The loading popup, as the download receiver reads it. */
    val loadingDialog: LoadingPopup get() = sessionController

    /**
     * A null state sends nothing and only marks tracking as suppressed. Otherwise one SCREEN_ORDER
     * event is sent. The notification flag is read at call time, and the order-derived values are
     * null until an order has loaded.
     */
    fun trackOrderScreen(s: String?, z1: Boolean) {
        if (s == null) {
            trackingSuppressed = true
            return
        }
        val model = hashMapOf(
            TrackingParam.STATE to s,
            TrackingParam.SWIPE_ACTIVE to z1,
            TrackingParam.NOTIFICATION_ENABLED to NotificationManagerCompat.from(this).areNotificationsEnabled(),
            TrackingParam.ORDER_ID to viewModel.getSavedOrderId(),
            TrackingParam.ITEM_TYPE to viewModel.orderLiveData.value?.orderTypeMappedToItemTypeForTracking(),
            TrackingParam.CANCELLING_ENTITY to viewModel.orderLiveData.value?.cancellingEntity,
            TrackingParam.PAYMENT_STATE to viewModel.orderLiveData.value?.paymentState
        )

        viewModel.trackEvent(TrackingEvent.SCREEN_ORDER, model)
        trackingSuppressed = false
    }

    val reviewManager: AppReviewManager by lazy(OrderSetupLambda(this, 3))

    lateinit var localNotificationManager: LocalNotificationManager

    // The order observer reads the cards, the adapter, the timers and the tracking flags under
    // these names.
    val statusCard: OrderStatusView get() = orderActionsView
    val infoCard: OrderDetailsView get() = preferences
    val extraInfoCard: BaseCardView get() = orderDetailsLazy.value as BaseCardView
    val reminderCard: OrderReminderCardView get() = notificationSettingsView
    val activityResultHelper: OrderItemAdapter get() = orderItemAdapter
    var lastOrderState: OrderState? get() = orderState; set(value) { orderState = value }
    var canTapToCollect: Boolean get() = swipeActive; set(value) { swipeActive = value }
    var awaitingState: Boolean get() = trackingSuppressed; set(value) { trackingSuppressed = value }
    var collectionTimer: CountDownTimer? get() = orderTimer; set(value) { orderTimer = value }
    var redeemTimer: CountDownTimer? = null
    var collectionCountdownActive = true
    fun trackScreenOrder(state: String?, tapToCollect: Boolean) = trackOrderScreen(state, tapToCollect)
    fun reloadOrder() = viewModel.reloadOrder()
    var subscribed = false
    /**
     * Always returns the shared registry instance, not a per-screen one.
     */
    fun getEventRegistry(): OrderEventRegistry = OrderEventRegistry.instance

    /** A subscribed screen leaves the registry when it is destroyed. */
    fun onSubscribed() = lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) getEventRegistry().subscribers.unsubscribe(this)
    })

    override fun onStateUpdate(installState: zza) {
        // Only install status 11 shows the snackbar at the order root. Every other state is
        // ignored.
        if (installState.a == 11) {
            showSnackbarAt(binding.orderRoot, 0)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The first touch clears the flag before animating, so later touches do not restart the
        // fade. The footer fades out while moving up 16 dp over 250 ms.
        if (isHintVisible) {
            isHintVisible = false
            binding.footerLayout.animate().alpha(0f).yBy(-ViewUtils.dpToPx(16).toFloat())
                .setDuration(250L).setListener(AnimatorCallbacks().apply {
                    onEndCallback = CharityOrderAnimatorListener(this@CharityOrderActivity, 1)
                })
        }
        // The event is always passed on, so hiding the hint never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(i1: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i1, i2, intent)
        // Request 128 always forwards the order id and rating to the caller under result 128.
        // getIntExtra defaults the rating to 0, so the rating is null only when the intent itself
        // is null.
        if (i1 == 128) {
            val orderId = intent?.getStringExtra("orderId")
            val rating: Int? = intent?.getIntExtra("ORDER_RATING", 0)
            val foodNotFresh: Boolean? = intent?.getBooleanExtra("FOOD_NOT_FRESH", false)
            val resultIntent = Intent()
            resultIntent.putExtra("orderId", orderId)
            resultIntent.putExtra("ORDER_RATING", rating)
            setResult(128, resultIntent)
            // A not-fresh report shows its feedback and returns, so the review prompt is skipped
            // for that result.
            if (foodNotFresh == true) {
                ViewExtensions.showFoodNotFreshFeedback(this, binding.orderRoot)
                return
            }
            // Only a rating of exactly 5 launches the review, and only if reviewInfo has already
            // been set. Otherwise nothing happens.
            if (rating != null && rating == 5) {
                reviewInfo?.let { info ->
                    reviewManager.launchReview(this, info)
                }
            }
        } else if (i1 == 1000 && i2 == 1002) {
            setResult(1002)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewUtils.setStatusBarColor(window, this, R.color.beige_10, true)
        // The binding must exist before setContentView and before any listener or property that
        // reads binding.
        binding = OrdersBinding.inflate(layoutInflater)
        val layoutTransition = binding.headerLayout.layoutTransition
        // Changes to the header layout animate over 5000 ms.
        layoutTransition.enableTransitionType(4)
        layoutTransition.setDuration(5000L)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.emptyState.title.text = getString(R.string.order_toolbar_title)
        ViewExtensions.setOnSafeClickListener(binding.emptyState.ivToolbarBack, CharityOrderCallback(this, 5))
        // Assigned before the order id check, so bottomsheetBehavior is initialized even on the
        // early exit path.
        bottomsheetBehavior = BottomSheetBehavior.from(binding.appBar.sheet)
        val orderId = viewModel.getSavedOrderId()
        if (orderId != null) {
            viewModel.loadOrder(orderId)
        } else {
            // Without a saved id the screen finishes and returns early. The observers, the app
            // update setup and the review request are then never set up.
            Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
            finishAfterTransition()
            return
        }
        val model = viewModel
        model.orderLiveData.observe(this, com.adyen.checkout.issuerlist.a_2(6, this))
        model.getEvents().observe(this, LiveDataObserver(CharityOrderCallback(this, 4)))
        setupAppUpdate()
        // The review request starts at creation. onActivityResult launches a review only once
        // reviewInfo is no longer null.
        reviewManager.requestReview().addListener(CharityOrderCallback(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The network receiver is unregistered only if one was set, and the loading popup is
        // hidden so it does not outlive the activity.
        backPressedCallback.b()
        networkReceiver?.let {
            unregisterReceiver(it)
        }
        sessionController.hide()
    }

    override fun onResume() {
        super.onResume()
        if (notificationsSetupNeeded) {
            notificationSettingsView.setupView(NotificationManagerCompat.from(this).areNotificationsEnabled())
        }
        // The order is reloaded on every resume, and tracking uses the current pendingOrderId and
        // swipeActive values.
        viewModel.reloadOrder()
        trackOrderScreen(pendingOrderId, swipeActive)
        val statusUpdates = getStatusProvider().statusUpdates()
        val callback = CharityOrderCallback(this, 6)
        // A new CharityOrderCallback subscribes to the status updates on each resume.
        statusUpdates.subscribe(callback)
    }

    override fun onStart() {
        super.onStart()
        // Both branches listen for the same three time, time zone and date actions. On API 33 and
        // above, registration goes through ReceiverUtils, and older versions call registerReceiver
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
            }
            ReceiverUtils.registerReceiver(this, timeChangeReceiver, filter)
            return
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        registerReceiver(timeChangeReceiver, filter)
    }

    override fun onStop() {
        // The receiver is registered in onStart and released here, so it is active only while
        // the screen is started.
        unregisterReceiver(timeChangeReceiver)
        super.onStop()
    }
}
