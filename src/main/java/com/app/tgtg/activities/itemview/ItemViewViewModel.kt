package com.app.tgtg.activities.itemview

import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import charity.CharityRepository
import com.app.tgtg.model.remote.item.response.Item
import app.ui2.ImpressionHelper
import app.ui2.PickupIntervalFormatter
import kotlinx.coroutines.launch
import app.itemview.ItemViewBaseViewModel
import app.itemview.RefreshItemAction
import app.LocationTracker
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.UserRepository
import scopes.ViewModelScopes
import strings.StringJoinUtils
import tracking.EventTrackingManager
import tracking.AnalyticsParam
import tracking.TrackingEvent
import widgetupdate.FavouriteWidgetRepository
import com.app.tgtg.model.remote.item.response.BasicItem

class ItemViewViewModel(
    val itemRepository: DiscoverRepository,
    val userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    val locationManager: LocationTracker,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    private val charityRepository: CharityRepository,
    eventRepository: EventTracker,
    impressionHelper: ImpressionHelper
) : ItemViewBaseViewModel(
    eventTrackingManager = eventTrackingManager,
    savedStateHandle = savedStateHandle,
    eventRepository = eventRepository,
    impressionHelper = impressionHelper
) {


    var lastViewedMillis: Long? = null
    var hasLoadedItem = false

    /** Set when the purchase window ends within the hour: the fomo banner then shows. */
    var isFomoActive = false

    /** Cleared together with [isFomoActive]; the end state then raises the info module instead. */
    var shouldAnimateContentHeight = true

    private val _item = MutableLiveData<Item?>()
    val item = _item

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading = _isLoading

    /** The loading flag as the screen observes it: true shows the loading view, false hides it. */
    val loadingState: LiveData<Boolean> get() = _isLoading

    /** While set, coming back to the screen tracks the item screen again; opening checkout clears it. */
    var reloadOnResume = true

    private val _snackbar = MutableLiveData<Any>()
    val snackbar = _snackbar

    private val _dialog = MutableLiveData<Boolean>()
    val dialog = _dialog

    private val _error = MutableLiveData<Any?>()
    val error = _error

    private val _scroll = androidx.lifecycle.j0_2<Any>()
    val scroll = _scroll

    /** Told the favourite state after a toggle: true shows the message bar. */
    val scrollRequest get() = _scroll

    /** Downloads the item's attachment (the same downloader as the charity documents). */
    val attachmentDownloader: CharityRepository get() = charityRepository

    /** True while the item's attachment is being downloaded. */
    val attachmentLoading = MutableLiveData<Boolean>()

    /** The downloaded attachment, posted once a download ends (null when it failed). */
    val attachmentFile = MutableLiveData<java.io.File?>()

    /**
     * An absent or empty itemId raises the dialog, but the loading flag is still set and the
     * refresh is still launched.
     */
    fun loadItem() {
        if (getItemId().isNullOrEmpty()) {
            _dialog.value = true
        }
        _isLoading.value = true
        ViewModelScopes.viewModelScope(this).launch { RefreshItemAction(this@ItemViewViewModel)() }
    }

    /**
     * True only when reservationBlockedUntil parses to a time strictly after now. No item, no
     * value or a null parse result gives false. For example, a block ending 60000 ms from now
     * gives true, and one ending exactly now gives false.
     */
    fun isReservationBlocked(): Boolean =
        _item.value?.reservationBlockedUntil
            ?.let(PickupIntervalFormatter::parseToMillis)
            .let { untilMillis ->
                untilMillis != null && untilMillis > System.currentTimeMillis()
            }

    /**
     * The name is itemId joined with "." and the extension MimeTypeMap reads from the URL, such as
     * "pdf" for a link ending in menu.pdf. Without an item, its properties or an attachment URL,
     * the fixed name "DocumentAttachment" is returned.
     */
    fun getAttachmentFileName(): String {
        return item.value?.information?.additionalItemProperties?.attachmentUrl?.let { attachmentUrl ->
            StringJoinUtils.join(
                getItemId(),
                ".",
                MimeTypeMap.getFileExtensionFromUrl(attachmentUrl)
            )
        }
            ?: "DocumentAttachment"
    }

    /** Set once the screen has filled every section from the loaded item. */
    var itemBound = false

    /** Where the item and nearby-store impressions of this screen are sent. */
    val impressionTracker: EventTracker
        get() = eventRepository

    /**
     * Flips the favourite state of [item] on the server. Only after the call succeeds is the
     * shown item changed, which notifies its favourite listener; a failure leaves it as it was.
     */
    suspend fun updateFavorite(item: BasicItem) {
        val isFavorite = !item.favorite
        val result = itemRepository.toggleFavorite(item, isFavorite)
        if (result.isSuccess) {
            item.changeFavorite(isFavorite)
        }
    }

    /**
     * Runs the action a deeplink asked for once the screen is shown. The only one is
     * "add_favorite" (parameter "action"), which favourites the loaded item unless it already is.
     * Screens not opened from a deeplink, or without an item, do nothing.
     */
    suspend fun handleDeeplinkAction() {
        if (savedStateHandle.get<Boolean>("isFromDeeplink") != true) return
        val action = savedStateHandle.get<HashMap<String, Any>>("deeplinkParametersMap")?.get("action") as String?
        val currentItem = item.value ?: return
        if (action == "add_favorite" && !currentItem.favorite) {
            updateFavorite(currentItem)
        }
    }

    /** Shows [item], a freshly fetched copy of the item, in place of the current one. */
    fun updateItem(item: Item) {
        _item.value = item
    }

    /** The bottom bar carries the fomo banner, so it stands 26dp taller. */
    val isExpanded: Boolean
        get() = isFomoActive && !isReservationBlocked()

    /** The item has a tag banner pinned over its cover. */
    val hasStickyHeader: Boolean
        get() = item.value?.itemTags?.any { it.longText != null } == true

    /** The tag banner over the cover is showing; ItemViewActivity.setHeaderShown keeps it. */
    var isHeaderShown = true

    /** Tracks the item screen being opened from the favourites widget. */
    val widgetOpenTracker = WidgetOpenTracker(this)

    /** Where the screen was opened from, as the item view tracking reports it. */
    fun trackingSource(): String? = savedStateHandle.get<String>("openedFrom") ?: getEnterFrom()

    /** Tracks the item screen (once per screen) and the item's detail impression from [source]. */
    fun trackItemView(item: BasicItem, source: String?) {
        if (!hasTrackedScreen) {
            hasTrackedScreen = true
            trackItemScreen(item)
        }
        trackDetailImpression(item, source)
    }

    class WidgetOpenTracker(private val model: ItemViewBaseViewModel) {
        fun track() {
            model.trackEvent(TrackingEvent.SCREEN_ITEM, mapOf(AnalyticsParam.OPENED_FROM to "Widget"))
        }
    }
}
