package com.app.tgtg.activities.orderview.quarario

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.notifications.LocalNotificationManager
import app.order.repository.OrderRepository
import prefs.putStringPreference
import app.data2.OrderRepository as InvitationRepository
import app.data2.UserRepository
import app.AppPreferences as AppPrefs
import app.BriefOrderDao
import app.OrderDao
import tracking.EventTrackingManager
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.quarario.coroutines.InvitationIdJob
import app.quarario.coroutines.ClearSelectionJob
import app.quarario.coroutines.cancelOrder
import app.quarario.coroutines.redeemOrder
import app.quarario.coroutines.loadOrderCoroutine
import app.quarario.coroutines.collectOrder
import app.quarario.coroutines.delegateCollectionAction
import app.quarario.coroutines.runInvitationFetch
import app.ui2.ExperimentManager
import app.ui2.PickupIntervalFormatter

class QuaraRioOrderViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val orderRepository: OrderRepository,
    internal val userRepository: UserRepository,
    internal val invitationRepository: InvitationRepository,
    internal val eventTrackingManager: EventTrackingManager,
    private val experimentManager: ExperimentManager,
    internal val localNotificationManager: LocalNotificationManager,
    internal val orderDao: OrderDao,
    internal val daoBriefOrder: BriefOrderDao,
    internal val hasBeenSeenDataStore: DataStore<Preferences>,
) : ViewModel() {
    companion object {
        val HAS_TOOLTIP_BEEN_SEEN = booleanPreferencesKey("hasTooltipBeenSeen")
    }

    internal val orderState = MutableStateFlow<Order?>(null)
    val orderFlow = orderState.asStateFlow()

    /** The order, as the compiled screen (app.ui.screens.ScreenContent kind 17) reads it. */
    val n get() = orderFlow

    /** The invitation the screen was opened for, as the compiled screen reads it: the link's invitation now. */
    val p: kotlinx.coroutines.flow.StateFlow<InvitationFromDeeplinkResponse?> get() = MutableStateFlow(linkInvitation.value)

    /** The invitation of the order, as the compiled screen reads it. */
    val R get() = invitationFlow

    /** The screen's arguments, as the compiled screen reads them. */
    val a get() = Arguments()

    inner class Arguments {
        /** The argument [key] as a string, null where it was not given. */
        fun b(key: String): String? = savedStateHandle.get<Any?>(key)?.toString()
    }

    /** Tracks [event] with [params], as the compiled screen does when a sheet or an invitation shows. */
    fun h(event: tracking.TrackingEvent, params: Map<*, *>?) = eventTrackingManager.track(event, params)

    private val invitationIdState = MutableStateFlow<String?>(null)
    val invitationIdFlow = invitationIdState.asStateFlow()

    internal val timeOffsetState = MutableStateFlow(0L)
    val timeOffsetFlow = timeOffsetState.asStateFlow()

    internal val tooltipSeenState = MutableStateFlow(false)
    val tooltipSeenFlow = tooltipSeenState.asStateFlow()

    /**
     * No replay and no buffer: an event reaches only the collectors present when it is emitted,
     * and emit waits until each of them has taken it.
     */
    internal val eventChannel = MutableSharedFlow<Any>(0)
    val eventFlow = eventChannel.asSharedFlow()

    /** Invitation links to hand to a collector; the screen opens the share sheet for each. */
    val shareEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Hands an invitation's link to the share sheet (shareEvents), under the names the invitation steps use. */
    inner class SeenOrderStore {
        suspend fun send(link: String) = shareEvents.emit(link)
        suspend fun markSeen(link: String) = shareEvents.emit(link)
    }

    internal val seenOrderStore = SeenOrderStore()

    /** The link of the order's invitation once it was made, so that it is shared again as it is. */
    internal var lastOrderId: String?
        get() = invitationIdValue
        set(value) { invitationIdValue = value }

    /** The seen-flag store and its key, under the names the tooltip steps use. */
    internal val dataStore get() = hasBeenSeenDataStore
    internal val loadingPreferenceKey get() = HAS_TOOLTIP_BEEN_SEEN

    /** Set once a handed-over order's invitation was read and the order taken off this user's lists. */
    internal val loadingComplete = MutableStateFlow(false)

    /** Set while the loyalty card's new stamps are shown after a collect. */
    internal val loyaltyPromptState = MutableStateFlow(false)
    val loyaltyPromptFlow = loyaltyPromptState.asStateFlow()

    /** The collect added stamps to the user's loyalty card: the screen shows them. */
    internal fun onLoyaltyStampsUpdated() {
        loyaltyPromptState.value = true
    }

    fun onPromptDismissed() {
        loyaltyPromptState.value = false
    }

    var isLoadingOrder = false
    var isLoadingInvitation = false
    private var pickupJob: Job? = null
    internal var invitationIdValue: String? = null
    /**
     * Both flags start true and are cleared only when the screen is opened with an invitationId;
     * getCollectingType reads isFromInvitation.
     */
    internal var isFromInvitation = true
    internal var isFromOrder = true
    var isCollectingForSomeoneElse = false

    private val collectingState = MutableStateFlow(false)

    val collectingFlow = collectingState.asStateFlow()

    internal val redeemState = MutableStateFlow<OrderState?>(null)

    val redeemFlow = redeemState.asStateFlow()

    private val cancelState = MutableStateFlow(false)

    val cancelFlow = cancelState.asStateFlow()

    private val reminderState = MutableStateFlow(false)

    val reminderFlow = reminderState.asStateFlow()

    internal val errorState = MutableStateFlow(false)

    val errorFlow = errorState.asStateFlow()

    private val deliveryState = MutableStateFlow(false)

    val deliveryFlow = deliveryState.asStateFlow()

    private val visibleState = MutableStateFlow(true)

    val visibleFlow = visibleState.asStateFlow()

    private val orderLabelState = MutableStateFlow<String?>(null)

    val orderLabelFlow = orderLabelState.asStateFlow()

    private val orderIdState = MutableStateFlow<String?>(null)

    val orderIdFlow = orderIdState.asStateFlow()

    /**
     * A rendezvous channel: each event goes to exactly one collector, and send waits for a
     * receiver.
     */
    private val notificationChannel = Channel<QuaraRioOrderUIEvent>()
    val notificationChannelFlow = notificationChannel.receiveAsFlow()

    /** Set while the collect swipe's request runs. */
    internal val pickupState = MutableStateFlow(false)
    val pickupFlow = pickupState.asStateFlow()

    private val helperState = MutableStateFlow(false)
    val helperFlow = helperState.asStateFlow()

    /** The order being edited; the same state as orderFlow reads. */
    internal val mutableOrderState get() = orderState

    /** Set while an invitation or order request runs. */
    internal val isLoading = MutableStateFlow(false)
    internal val loadingState = MutableStateFlow(false)
    internal val isLoadingVisible = MutableStateFlow(false)

    /** Set while a refresh is shown; cleared by the refresh jobs. */
    internal val refreshState = MutableStateFlow(false)
    internal val selectionState = MutableStateFlow(false)

    /** Set while a cancel or a state check runs; orderStatus is the final state they found. */
    internal val isProcessing = MutableStateFlow(false)
    internal val orderStatus = MutableStateFlow<OrderState?>(null)

    internal val eventTracking get() = eventTrackingManager

    /** The hand-over of the order on screen: the owner's invitation, and the one this user accepted. */
    internal val invitationState = MutableStateFlow<Invitation?>(null)
    val invitationFlow = invitationState.asStateFlow()
    internal val acceptedInvitation = MutableStateFlow<Invitation?>(null)
    internal val invitationActionState = MutableStateFlow<Any?>(null)

    /** The invitation a link opened, shown to be accepted or declined. */
    val linkInvitation = mutableStateOf<InvitationFromDeeplinkResponse?>(null)

    /** Errors handed to the screen for reporting. */
    internal val errorReporter = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** Failed loads of the order or of its invitation: the screen shows their error in place of the order, with Close. */
    internal val errorEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** Set when the backend refused the user (UNAUTHORIZED) on an order or invitation request. */
    internal val unauthorizedState = MutableStateFlow(false)

    /** Set while the invitation of the order on screen is being changed. */
    internal val orderLoadingState get() = isLoading

    /** DelegationStarted while an accepted hand-over is shown, then DelegationFinished. */
    internal val delegateEvent = MutableStateFlow<Any?>(null)

    /** The invitation calls (regret, mark not collected) under the name their helpers use. */
    internal val orderService get() = invitationRepository

    /** Store ids posted when an order starts loading. */
    internal val countdownValue = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    init {
        // An invitationId takes precedence, so the order is loaded from ORDERID only when no
        // invitationId was passed.
        if (savedStateHandle.get<String>("invitationId") == null) {
            val orderId = savedStateHandle.get<String>("ORDERID")
            if (orderId != null) {
                loadOrder(orderId)
            }
        }
        // A deeplinked invitation is handed to the screen, then the stored deeplink id is
        // overwritten with null.
        savedStateHandle.get<String?>("invitationFromDeeplink")?.let { invitationExternalId ->
            viewModelScope.launch {
                eventChannel.emit(QuaraRioOrderUIEvent.DeeplinkInvitation(invitationExternalId))
            }
            val prefs = AppPrefs.appsettings
            prefs.putStringPreference(
                "deeplink_invitation_external_id",
                null
            )
        }
        // Opening from an invitation clears both source flags, so a delegated order then reports
        // COLLECTING_FOR_SOMEONE_ELSE.
        savedStateHandle.get<String?>("invitationId")?.let { invitationId ->
            loadInvitation(invitationId, false)
            isFromInvitation = false
            isFromOrder = false
        }
        // With none of the three launch keys present there is nothing to load, so the screen gets
        // an error instead.
        if (savedStateHandle.get<String?>("ORDERID") == null && savedStateHandle.get<String?>("invitationFromDeeplink") == null && savedStateHandle.get<String?>("invitationId") == null) {
            viewModelScope.launch {
                eventChannel.emit(QuaraRioOrderUIEvent.ShowError())
            }
        }
    }

    /**
     * Only ACTIVE, COLLECTION_OFFERED and COLLECTION_DELEGATED orders get a countdown; a still
     * pending countdown emit is cancelled first, so at most one is in flight.
     */
    internal fun scheduleCollectionReminders(order: Order) {
        val pickUpTime = PickupIntervalFormatter.toMillis(order.pickupInterval?.intervalStart)
        val redeemTime = PickupIntervalFormatter.toMillis(order.redeemInterval?.intervalStart)
        // How far the redeem window opens before pickup, e.g. a pickup start of 18:00 and a redeem
        // start of 17:45 give 900000 ms.
        val redeemLeadTime = pickUpTime - redeemTime
        // Negative once the pickup interval has already started.
        val timeUntilPickup = PickupIntervalFormatter.toMillis(order.pickupInterval?.intervalStart) - System.currentTimeMillis()
        if (order.state == OrderState.ACTIVE || order.state == OrderState.COLLECTION_OFFERED || order.state == OrderState.COLLECTION_DELEGATED) {
            pickupJob?.cancel(null)
            pickupJob = viewModelScope.launch {
                eventChannel.emit(
                    QuaraRioOrderUIEvent.PickupCountdown(
                        timeUntilPickup,
                        redeemLeadTime
                    )
                )
                // The seconds left count down on screen; the order is read again when pickup opens.
                if (timeUntilPickup >= 1000L) loadOrderCoroutine(timeUntilPickup / 1000L, this@QuaraRioOrderViewModel, redeemLeadTime / 1000L)
            }
        } else {
            pickupJob?.cancel(null)
        }
    }

    fun trackOrderViewed() {
        orderFlow.value?.let {
            viewModelScope.launch {
                eventChannel.emit(
                    QuaraRioOrderUIEvent.TrackOrderPickedUpInteraction(
                        it
                    )
                )
            }
        }
    }

    internal fun loadOrder(orderId: String) {
        viewModelScope.launch {
            eventChannel.emit(QuaraRioOrderUIEvent.LoadOrder(orderId = orderId))
        }
    }

    fun loadInvitation(
        invitationIdValue: String?,
        isOrder: Boolean
    ) {
        viewModelScope.launch {
            eventChannel.emit(QuaraRioOrderUIEvent.LoadInvitation(invitationIdValue = invitationIdValue, isOrder = isOrder))
        }
    }

    /**
     * States other than COLLECTION_DELEGATED and COLLECTION_OFFERED, and having no order loaded,
     * give null.
     */
    internal fun getCollectingType(): String? {
        return when(orderFlow.value?.state) {
            OrderState.COLLECTION_DELEGATED -> if (isFromInvitation) "SOMEONE_ELSE_IS_COLLECTING" else "COLLECTING_FOR_SOMEONE_ELSE"
            OrderState.COLLECTION_OFFERED -> "I_AM_COLLECTING_MY_PURCHASE"
            else -> null
        }
    }

    /**
     * An invitation id is preferred over an order id; with neither, or with no order loaded yet,
     * the screen gets an error.
     */
    fun reloadOrderDetails() {
        val invitationId = orderFlow.value?.invitationId
        val orderId = orderFlow.value?.orderId
        if (invitationId != null) {
            viewModelScope.launch {
                eventChannel.emit(QuaraRioOrderUIEvent.ReloadOrThrowOrder(invitationId = invitationId))
            }
        } else if (orderId != null) {
            viewModelScope.launch {
                eventChannel.emit(QuaraRioOrderUIEvent.CollectOrThrowOrder(orderId = orderId))
            }
        } else {
            viewModelScope.launch {
                eventChannel.emit(QuaraRioOrderUIEvent.ShowError())
            }
        }
    }

    /**
     * The collect swipe: an order handed over to this user is fulfilled through its invitation
     * (redeemOrder), the user's own order is redeemed by its id.
     */
    fun collect() {
        val order = orderFlow.value ?: return
        val invitationId = order.invitationId
        viewModelScope.launch {
            if (!isFromInvitation && invitationId != null) redeemOrder(invitationId) else markCollected(order)
        }
    }

    /** The cancel action, after the user confirmed it. */
    fun cancel() {
        val order = orderFlow.value ?: return
        viewModelScope.launch { cancelOrder(order) }
    }

    private suspend fun markCollected(order: Order) {
        pickupState.value = true
        // The redeemed order is read again, shown and tracked, and stamps the loyalty card (collectOrder).
        orderRepository.markCollected(order.orderId, null)
            .onSuccess { collectOrder(it.orderId) }
            .onFailure { errorReporter.emit(it); pickupState.value = false }
    }

    /**
     * Reads the order, by its id or through the invitation it was shared with, and shows it. A
     * failure reaches the screen as an error; the loading flag is down again in both cases.
     */
    internal suspend fun fetchOrder(orderId: String?, invitationId: String?) {
        isLoading.value = true
        orderRepository.fetchOrder(orderId, invitationId)
            .onSuccess { order ->
                orderState.value = order
                invitationIdState.value = order.invitationId ?: invitationId
                scheduleCollectionReminders(order)
                // The owner's handed-over order: its invitation is read by the order, as refreshOrderAction does.
                if (invitationId == null && (order.state == OrderState.COLLECTION_OFFERED || order.state == OrderState.COLLECTION_DELEGATED)) {
                    viewModelScope.launch { delegateCollectionAction(this@QuaraRioOrderViewModel, order.orderId) }
                }
            }
            .onFailure { errorEvents.emit(it) }
        isLoading.value = false
    }

    /** The link's invitation ([invitationExternalId]) is read for this user to accept. */
    internal suspend fun fetchLinkInvitation(invitationExternalId: String?) {
        if (invitationExternalId == null) return
        isLoading.value = true
        invitationRepository.cancelOrder(invitationExternalId)
            .onSuccess { linkInvitation.value = it }
            .onFailure { errorEvents.emit(it) }
        isLoading.value = false
    }

    /**
     * The owner takes the invitation back, and the order is the owner's active order again; its link is
     * dropped, so that a new send enables the invitation again.
     */
    suspend fun disableInvitation() {
        InvitationIdJob(this).run()
        ClearSelectionJob(this).run()
    }

    /** The receiver gives the handed-over order back (runInvitationFetch): it leaves this user's lists. */
    fun giveBack(invitationId: String) {
        viewModelScope.launch { runInvitationFetch(invitationId) }
    }

    /** Reads the order again through the invitation it was handed over with. */
    internal suspend fun fetchInvitation(invitationId: String) = fetchOrder(null, invitationId)

    // One-off events emitted to the screen
    sealed interface QuaraRioOrderUIEvent {
        data class ShowError(val message: String? = null) : QuaraRioOrderUIEvent
        data class LoadOrder(val orderId: String?) : QuaraRioOrderUIEvent
        data class LoadInvitation(val invitationIdValue: String?, val isOrder: Boolean) : QuaraRioOrderUIEvent
        data class DeeplinkInvitation(val invitationExternalId: String?) : QuaraRioOrderUIEvent
        data class ReloadOrThrowOrder(val invitationId: String?) : QuaraRioOrderUIEvent
        data class CollectOrThrowOrder(val orderId: String?) : QuaraRioOrderUIEvent
        data class PickupCountdown(val timeUntilPickup: Long, val redeemLeadTime: Long) : QuaraRioOrderUIEvent

        data class TrackOrderPickedUpInteraction(val orderDetails: Order?) : QuaraRioOrderUIEvent
    }

    fun trackEvent(
        event: TrackingEvent,
        details: Map<String, Any?>?
    ) {
        eventTrackingManager.track(event, details)
    }

    @JvmName("trackEventByParam")
    fun trackEvent(event: TrackingEvent, details: Map<AnalyticsParam, Any?>) = eventTrackingManager.track(event, details.mapKeys { it.key.key })
}
