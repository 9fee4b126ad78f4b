package com.app.tgtg.activities.orderview.quarario

import android.text.format.DateUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import orderui.OrderComposables.runComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activities.base.Margins
import app.badges.ComponentInjectingActivity
import app.invitation.ui.ErrorKind
import app.invitation.ui.LoyaltyCardBindingAction
import app.invitation.ui.LoyaltyCardStatusInflater
import app.navigation.Navigator
import app.notifications.LocalNotificationManager
import app.invitation.ui.OrderCollectCard
import app.invitation.ui.OrderStatusCard
import app.order.ui.OrderDetailsContent as RefundStatusContent
import app.ui.theme.AppColors
import time.hasBankDaysPassed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import app.invitation.ui.InvitationListContent
import app.invitation.ui.StatusCardContent
import app.compose.InvitationBottomSheet
import app.compose.PrefsKeys
import app.compose.StartupKeys
import app.ui2.PickupIntervalFormatter
import app.quarario.coroutines.OrderEventCollector
import app.quarario.coroutines.QuaraRioActionCallback
import app.quarario.coroutines.QuaraRioActionLambda
import app.quarario.coroutines.QuaraRioButtonAction
import app.quarario.coroutines.InvitationActionCallback
import app.quarario.coroutines.QuaraRioActionHandler
import app.quarario.coroutines.QuaraRioDismissCallback
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation
import com.app.tgtg.model.remote.invitation.InvitationState
import app.quarario.coroutines.QuaraRioOrderCollector
import app.quarario.coroutines.QuaraRioNavigationLambda
import app.quarario.coroutines.RenderScreenAction
import app.quarario.coroutines.collectOrderEvents
import app.quarario.coroutines.orderEventsStartObserver
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import helpdesk.HelpCenterContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sharing.SharingService
import util.ViewUtils

/**
 * The order of a surprise bag or a flash sale: the store, the pickup window and the order's state,
 * with the actions the helpers of app.quarario.coroutines run (open the store, share the order with a
 * collector, rate, close). Opened with "ORDERID" and optionally "invitationId".
 */
class QuaraRioOrderActivity : ComponentInjectingActivity(22) {

    companion object {
        const val RESULT_ORDER_CHANGED = 130

        /**
         * The screen's frame in the compiled form (app.ui.screens.ScreenContent kind 17), on the stand-in composer: close,
         * and while no order has loaded (or an action runs) the progress.
         */
        @JvmStatic
        fun H(activity: QuaraRioOrderActivity, order: Order?, cancel: o0.i1_2<Boolean>, accept: o0.i1_2<Boolean>,
              collectionKind: o0.i1_2<Any?>, loading: o0.i1_2<Boolean>, activeCollectionKind: o0.i1_2<Any?>, composer: o0.i_2, changed: Int) {
            androidx.compose.material3.screenText(R.string.close, QuaraRioActionCallback(activity, 0)::invoke, composer)
            if (order == null || loading.value) jf.k_2.q(z0.j_2.c, composer, 0, 0)
        }

        /**
         * The order in the compiled form: its store and id, and cancel, which asks first ([cancel] holds while it
         * asks); yes cancels the order, no closes the question.
         */
        @JvmStatic
        fun I(activity: QuaraRioOrderActivity, order: Order, collectionKind: o0.i1_2<Any?>, cancel: o0.i1_2<Boolean>,
              accept: o0.i1_2<Boolean>, loading: o0.i1_2<Boolean>, activeCollectionKind: o0.i1_2<Any?>, composer: o0.i_2, changed: Int) {
            order.storeNameAndBranch?.let { androidx.compose.material3.screenText(it, null, composer) }
            androidx.compose.material3.screenText(order.orderId, null, composer)
            if (order.state == OrderState.ACTIVE) {
                androidx.compose.material3.screenText(R.string.cancel_order_popup_title, { cancel.value = true }, composer)
            }
            if (cancel.value) {
                androidx.compose.material3.screenText(R.string.cancel_order_popup_positive_btn, { cancel.value = false; activity.viewModel.cancel() }, composer)
                androidx.compose.material3.screenText(R.string.cancel_order_popup_negative_btn, { cancel.value = false }, composer)
            }
        }

        /**
         * An order reached a final state while on screen: the caller gets [code] as the result (with the
         * order id and state), its reminder is taken away and the order is read again.
         */
        @JvmStatic
        fun handleOrderState(activity: QuaraRioOrderActivity, state: OrderState, code: Int) {
            val data = Intent()
            data.putExtra("ORDERID", activity.viewModel.orderFlow.value?.orderId)
            data.putExtra("ORDER_STATE", state.name)
            activity.setResult(code, data)
            // A final order needs its pickup reminder no more
            activity.viewModel.orderFlow.value?.let { activity.localNotificationManager.cancelNotification(it) }
            activity.shouldReload = true
            activity.viewModel.reloadOrderDetails()
        }

        /**
         * The order's state and its cards: an active order shows the collect card (the swipe that
         * collects it, cancel and the store), any other the details card.
         */
        @Composable
        @JvmStatic
        fun OrderContent(
            activity: QuaraRioOrderActivity,
            order: Order,
            isLoading: MutableState<Boolean>,
            isOpen: MutableState<Boolean>,
            mapOpen: MutableState<Boolean>,
            ratingShown: MutableState<Boolean>,
            selectedTab: MutableState<Int>,
        ) {
            val collecting by activity.viewModel.pickupFlow.collectAsState()
            val reversalInfo = remember { mutableStateOf(false) }
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                val onCancel = { isOpen.value = true }
                val onStore = { activity.openStore(order.storeId) }
                val context = LocalContext.current
                // The store's logo and name, the pickup window, and the way to the store
                StatusCardContent(false, order.storeLogo?.currentUrl.orEmpty(), order.storeNameAndBranch ?: order.storeName,
                    order.pickupInterval?.let { PickupIntervalFormatter.pickupIntervalLabel(context, it, null, false).toString() },
                    onStore, { activity.showOrderInfo(order) })
                // The owner's active order has two tabs: collect it, or hand it over (the invitation's tab).
                val tabIndex = selectedTab as MutableIntState
                val canHandOver = order.state == OrderState.ACTIVE && order.invitationId == null
                if (canHandOver) {
                    val invitation by activity.viewModel.invitationFlow.collectAsState()
                    val titles = listOf(stringResource(R.string.orderview_delegate_tab_collect_title), stringResource(R.string.orderview_delegate_tab_invitation_title))
                    TabRow(tabIndex.intValue) {
                        InvitationListContent(titles, mapOpen, invitation, tabIndex, {}, activity.takeBackSheet).invoke(currentComposer, 0)
                    }
                }
                key(order.state) {
                    // The receiver of a handed-over order collects it too.
                    if (order.state == OrderState.ACTIVE && (!canHandOver || tabIndex.intValue == 0) ||
                        order.state == OrderState.COLLECTION_DELEGATED && !activity.viewModel.isFromInvitation) {
                        OrderCollectCard(order, collecting, null, null, { activity.viewModel.collect() }, onCancel, onStore, 0, 0)
                            .invoke(this, currentComposer, 0)
                    } else if (order.state != OrderState.ACTIVE) {
                        // The state's icon and label over the order's card: the owner of a handed-over order reads
                        // that it was collected by the friend, the receiver that it was collected by them.
                        val isOwner = activity.viewModel.isFromInvitation
                        OrderStatusCard(order, isOwner, isOwner && order.invitationId == null, null, null, onCancel, onStore, 0, 0)
                            .invoke(this, currentComposer, 0)
                        // A cancelled or refunded order's refund: how its money comes back, and the reversal's info.
                        if (order.cancelledOrRefundedAtUtc != null) {
                            Card(Modifier.fillMaxWidth().padding(top = 8.dp), colors = CardDefaults.cardColors(AppColors.Color20)) {
                                RefundStatusContent(1, order) { reversalInfo.value = true }.invoke(this)
                            }
                        }
                    }
                }
            }
            if (reversalInfo.value) {
                // As the reversal's info popup: on its way until the expected bank days have passed, completed after.
                val completed = hasBankDaysPassed(order.expectedBankDays, order.cancelledOrRefundedAtUtc)
                AlertDialog(
                    onDismissRequest = { reversalInfo.value = false },
                    title = { Text(stringResource(if (completed) R.string.order_status_reversal_info_popup_after_completed_title else R.string.order_status_reversal_info_popup_before_completed_title)) },
                    text = { Text(stringResource(if (completed) R.string.order_status_reversal_info_popup_after_completed_msg else R.string.order_status_reversal_info_popup_before_completed_msg)) },
                    confirmButton = { TextButton(onClick = { reversalInfo.value = false }) { Text(stringResource(R.string.order_status_reversal_info_popup_close_btn)) } },
                )
            }
            if (isOpen.value) {
                AlertDialog(
                    onDismissRequest = { isOpen.value = false },
                    title = { Text(stringResource(R.string.cancel_order_popup_title)) },
                    confirmButton = {
                        TextButton(onClick = { isOpen.value = false; activity.viewModel.cancel() }) {
                            Text(stringResource(R.string.cancel_order_popup_positive_btn))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { isOpen.value = false }) { Text(stringResource(R.string.cancel_order_popup_negative_btn)) }
                    },
                )
            }
        }

        /** [OrderContent] run with an explicit composer, as a restarted group runs it again. */
        @JvmStatic
        @JvmName("restartOrderContent")
        fun OrderContent(
            activity: QuaraRioOrderActivity, order: Order, isLoading: MutableState<Boolean>, isOpen: MutableState<Boolean>,
            mapOpen: MutableState<Boolean>, ratingShown: MutableState<Boolean>, selectedTab: MutableState<Int>, composer: Composer, changed: Int,
        ) = runComposable(composer, changed) { OrderContent(activity, order, isLoading, isOpen, mapOpen, ratingShown, selectedTab) }

        /** [OrderDetails] run with an explicit composer, as a restarted group runs it again. */
        @JvmStatic
        @JvmName("restartOrderDetails")
        fun OrderDetails(
            activity: QuaraRioOrderActivity, order: Order, isLoading: MutableState<Boolean>, isOpen: MutableState<Boolean>,
            mapOpen: MutableState<Boolean>, ratingShown: MutableState<Boolean>, selectedTab: MutableState<Int>, composer: Composer, changed: Int,
        ) = runComposable(composer, changed) { OrderDetails(activity, order, isLoading, isOpen, mapOpen, ratingShown, selectedTab) }

        /** A collected order that can be rated offers the rating (1 to 5); an active one can be shared. */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun OrderDetails(
            activity: QuaraRioOrderActivity,
            order: Order,
            isLoading: MutableState<Boolean>,
            isOpen: MutableState<Boolean>,
            mapOpen: MutableState<Boolean>,
            ratingShown: MutableState<Boolean>,
            selectedTab: MutableState<Int>,
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                if (order.state == OrderState.REDEEMED && order.canBeRated && !ratingShown.value) {
                    Text(stringResource(R.string.discover_rating_title), style = MaterialTheme.typography.titleMedium)
                    Row {
                        for (stars in 1..5) {
                            TextButton(onClick = { ratingShown.value = true; QuaraRioActionHandler(activity, 0).invoke(stars) }) {
                                Text("$stars ★")
                            }
                        }
                    }
                }
                order.paymentMethodDisplayName?.let { Text(it) }
                Text(order.orderId, style = MaterialTheme.typography.bodySmall)
                // The receiver of a handed-over order can say that it was not collected.
                if (!activity.viewModel.isFromInvitation && order.invitationId != null &&
                    (order.state == OrderState.ACTIVE || order.state == OrderState.COLLECTION_DELEGATED)) {
                    TextButton(onClick = QuaraRioButtonAction(activity, activity.buttonState, 3)) {
                        Text(stringResource(R.string.order_status_state_uncollected))
                    }
                    // Or gives it back to its owner.
                    TextButton(onClick = { order.invitationId?.let { activity.viewModel.giveBack(it) } }) {
                        PrefsKeys.key.invoke(this, currentComposer, 0)
                    }
                }
                // The owner hands the order over by an invitation link, and can take it back.
                val invitation by activity.viewModel.invitationFlow.collectAsState()
                // Each asks first in its sheet, on the invitation's tab; once a friend accepted, the owner reads so.
                val delegated = order.state == OrderState.COLLECTION_DELEGATED && activity.viewModel.isFromInvitation
                if (delegated && invitation?.state == InvitationState.ACCEPTED) {
                    Text(stringResource(R.string.orderview_delegate_accept_invitation_accepted))
                }
                if (order.state == OrderState.ACTIVE && order.invitationId == null && selectedTab.value == 1 || delegated) {
                    if (!delegated) Button(onClick = { activity.sendSheet.value = true }) {
                        Text(stringResource(R.string.orderview_delegate_tab_invitation_send_invitation_btn))
                    }
                    if (invitation?.state == InvitationState.PENDING || invitation?.state == InvitationState.ACCEPTED) {
                        TextButton(onClick = { activity.takeBackSheet.value = true }) {
                            Text(stringResource(R.string.orderview_delegate_disable_invitation_cta_btn))
                        }
                    }
                }
                val sheet = if (activity.takeBackSheet.value) 0 else if (activity.sendSheet.value) 1 else null
                sheet?.let { variant ->
                    val close = { activity.takeBackSheet.value = false; activity.sendSheet.value = false }
                    val takeBack = QuaraRioActionLambda(activity, activity.actionError, isLoading, 1)
                    // The sheet's main button sends, or takes back; its text row only closes it.
                    ModalBottomSheet(onDismissRequest = close, content = InvitationBottomSheet(variant, {
                        close()
                        if (variant == 0) takeBack() else QuaraRioButtonAction(activity, activity.buttonState, 0)()
                    }, close))
                }
            }
        }
    }

    val viewModel: QuaraRioOrderViewModel by viewModels()

    fun viewModel(): QuaraRioOrderViewModel = viewModel

    /** The view model, as the compiled screen (app.ui.screens.ScreenContent kind 17) reads it. */
    fun N(): QuaraRioOrderViewModel = viewModel

    /**
     * An invitation opened from its link, in the compiled form on the stand-in composer: accept it to see the order,
     * or read what to know first ([show] opens the need-to-know sheet).
     */
    fun F(show: o0.i1_2<Boolean>, composer: o0.i_2, changed: Int) {
        androidx.compose.material3.screenText(R.string.orderview_delegate_send_invitation_bottomsheet_body, null, composer)
        androidx.compose.material3.screenText(R.string.orderview_delegate_label_info_state, { show.value = true }, composer)
        androidx.compose.material3.screenText(R.string.orderview_delegate_accept_invitation_cta_accept, QuaraRioButtonAction(this, buttonState, 6), composer)
    }

    lateinit var localNotificationManager: LocalNotificationManager

    lateinit var sharingService: SharingService

    lateinit var dataSource: HelpCenterContent

    /** Set when the order changed here, so that it is read again when the screen comes back. */
    var shouldReload = false

    /** Whether a prompt (rating or reminder) is on screen. */
    var isPromptShown = false

    /** The loading flag the helpers raise while an action runs. */
    val loadingFlow = MutableStateFlow(false)

    /** The error of a failed order or invitation action, shown in a dialog until dismissed. */
    val actionError = mutableStateOf<ErrorKind?>(null)

    /** What the last button action left: an ErrorKind when it failed offline, else false. */
    val buttonState = mutableStateOf<Any?>(null)

    /** The error of a failed load of the order or of its link's invitation, shown in place of the order. */
    val loadError = mutableStateOf<String?>(null)

    /** Whether the sheet that sends an invitation, or the one that takes it back, is open. */
    val sendSheet = mutableStateOf(false)
    val takeBackSheet = mutableStateOf(false)

    /** The order data shown in the info sheet, null while it is closed. */
    val orderInfo = mutableStateOf<Any?>(null)

    val isOnline: Boolean
        get() = ViewUtils.isOnline(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { Screen() } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectOrderEvents() } }
        lifecycleScope.launch { orderEventsStartObserver(this@QuaraRioOrderActivity) }
        // Failed actions and loads, and the final states that collect and cancel reach
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.errorReporter.collect(QuaraRioOrderCollector(this@QuaraRioOrderActivity, 1)) } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.errorEvents.collect(QuaraRioOrderCollector(this@QuaraRioOrderActivity, 2)) } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.redeemFlow.collect(OrderEventCollector(this@QuaraRioOrderActivity, 1)) } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.orderStatus.collect(OrderEventCollector(this@QuaraRioOrderActivity, 1)) } }
        onBackPressedDispatcher.addCallback(this, androidx.activity.z_2(23, this))
    }

    override fun onResume() {
        super.onResume()
        if (shouldReload) {
            shouldReload = false
            viewModel.reloadOrderDetails()
        }
    }

    @Composable
    private fun Screen() {
        val order by viewModel.orderFlow.collectAsState()
        val offset by viewModel.timeOffsetFlow.collectAsState()
        val insets by insetsFlow.collectAsState()
        val scope = rememberCoroutineScope()
        val isLoading = remember { mutableStateOf(false) }
        val isOpen = remember { mutableStateOf(false) }
        val mapOpen = remember { mutableStateOf(false) }
        val ratingShown = remember { mutableStateOf(false) }
        val bannerEnabled = remember { mutableStateOf(true) }
        val errorKind = actionError
        val paymentSheetVisible = remember { mutableStateOf(false) }
        val extraState = remember { mutableStateOf(false) }
        // Once the receiver gave the order back, it is no longer theirs to show.
        val givenBack by viewModel.loadingComplete.collectAsState()
        val current = order
        val linkInvitation = viewModel.linkInvitation.value
        if (current == null && linkInvitation?.invitation != null) {
            // An invitation opened from its link: accept it to see the order, or decline.
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // The friend's request, as the receiver reads it.
                Text(stringResource(R.string.orderview_delegate_sharing_body, linkInvitation.orderDataForInvitation?.storeInfo?.storeDisplayName.orEmpty(), linkInvitation.orderId.orEmpty()))
                Button(onClick = QuaraRioButtonAction(this@QuaraRioOrderActivity, buttonState, 6)) {
                    StartupKeys.firstKey.invoke(this, currentComposer, 0)
                }
                TextButton(onClick = InvitationActionCallback(this@QuaraRioOrderActivity, viewModel.linkInvitation, 0)) {
                    Text(stringResource(R.string.orderview_delegate_disable_invitation_dismiss))
                }
                TextButton(onClick = InvitationActionCallback(this@QuaraRioOrderActivity, viewModel.linkInvitation, 1)) {
                    Text(stringResource(R.string.orderview_delegate_label_info_state))
                }
                linkInvitation.orderDataForInvitation?.storeInfo?.storeDisplayName?.let { store ->
                    TextButton(onClick = InvitationActionCallback(viewModel.linkInvitation, this@QuaraRioOrderActivity)) { Text(store) }
                }
            }
        } else if (current == null || givenBack) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                val error = if (givenBack) stringResource(R.string.main_delegate_collection_invitation_sent_back) else loadError.value
                if (error == null) CircularProgressIndicator() else {
                    Text(error, Modifier.padding(16.dp))
                    TextButton(onClick = { QuaraRioActionCallback(this@QuaraRioOrderActivity, 0).invoke() }) { Text(stringResource(R.string.close)) }
                }
            }
        } else {
            RenderScreenAction(
                this, Margins(insets.top, insets.bottom, null), current, offset, scope, isLoading, isOpen, mapOpen,
                ratingShown, bannerEnabled, errorKind, paymentSheetVisible, extraState,
            ).invoke()
        }
    }

    /** The whole screen for [order]: a top bar with close, the summary, the details and the error dialog. */
    @Composable
    fun render(
        margins: Margins,
        order: Order,
        updatedSeconds: Long,
        scope: CoroutineScope,
        isLoading: MutableState<Boolean>,
        isOpen: MutableState<Boolean>,
        mapOpen: MutableState<Boolean>,
        ratingShown: MutableState<Boolean>,
        bannerEnabled: MutableState<Boolean>,
        errorKind: MutableState<ErrorKind?>,
        paymentSheetVisible: MutableState<Boolean>,
        extraState: MutableState<Boolean>,
    ) {
        val tab = remember { mutableIntStateOf(0) }
        val loading by loadingFlow.collectAsState()
        Column(
            Modifier.fillMaxSize().padding(top = margins.top.dp / 3, bottom = margins.bottom.dp / 3)
                .verticalScroll(rememberScrollState()),
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { QuaraRioActionCallback(this@QuaraRioOrderActivity, 0).invoke() }) { Text(stringResource(R.string.close)) }
            }
            if (loading || isLoading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            }
            if (updatedSeconds > 0) {
                Text(stringResource(R.string.banner_collection_starts_in, DateUtils.formatElapsedTime(updatedSeconds)), Modifier.padding(horizontal = 16.dp))
            }
            OrderContent(this@QuaraRioOrderActivity, order, isLoading, isOpen, mapOpen, ratingShown, tab)
            OrderDetails(this@QuaraRioOrderActivity, order, isLoading, isOpen, mapOpen, ratingShown, tab)
        }
        val error = errorKind.value ?: buttonState.value as? ErrorKind
        if (error != null) {
            AlertDialog(
                onDismissRequest = { errorKind.value = null; buttonState.value = null },
                text = { Text(stringResource(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)) },
                confirmButton = { TextButton(onClick = { errorKind.value = null; buttonState.value = null }) { Text("OK") } },
            )
        }
        // The stamps a collect added to the user's loyalty card, until the user closes them.
        val loyaltyPrompt by viewModel.loyaltyPromptFlow.collectAsState()
        if (loyaltyPrompt) {
            isPromptShown = true
            val onDismiss = QuaraRioDismissCallback(this)
            val user = viewModel.userRepository
            val pickup = order.pickupInterval?.let { PickupIntervalFormatter.pickupIntervalLabel(this, it, null, false).toString() }
            // The card with its stamps, in the loyalty card status dialog; its button and close button end the prompt.
            Dialog(onDismissRequest = { onDismiss.onDismiss() }) {
                AndroidView(factory = { context ->
                    LoyaltyCardStatusInflater(LayoutInflater.from(context), null, false).also(LoyaltyCardBindingAction(
                        user.getLoyaltyStamps(), user.getPrice() ?: Price(), order.storeName.orEmpty(), pickup.orEmpty(), onDismiss,
                    ) { onDismiss.onDismiss() }).root
                })
            }
        }
        val info = orderInfo.value
        if (info != null) {
            AlertDialog(
                onDismissRequest = { orderInfo.value = null },
                text = { Text((info as? Order)?.storeNameAndBranch ?: (info as? OrderDataForInvitation)?.storeInfo?.storeDisplayName ?: info.toString()) },
                confirmButton = { TextButton(onClick = { orderInfo.value = null }) { Text("OK") } },
            )
        }
    }

    /** Opens the store of the order. */
    fun openStore(storeId: String?) {
        Navigator.openStoreView(this, storeId)
    }

    /** Opens the screen of [order] (another order, e.g. the one an invitation led to). */
    fun openOrderScreen(order: Order) {
        Navigator.openOrder(this, order.orderId, order.invitationId, order.orderType, null)
        finish()
    }

    /** Shows the sheet with the data of the order an invitation is about. */
    fun showOrderInfo(orderData: Any?) {
        orderInfo.value = orderData
    }

    /** Leaves the screen; opened from a link as the first screen, the main screen opens instead. */
    fun onCloseClicked() {
        ViewUtils.finishActivity(this, false, true, 2)
    }
}
