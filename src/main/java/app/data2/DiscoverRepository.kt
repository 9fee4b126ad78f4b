/*
 * Builds the discover feed and answers the item-list, single-bucket, favourite, rating and
 * hidden-store calls behind it. loadBuckets either returns the cached BucketsResult or fetches all
 * buckets on the IO dispatcher through fetchBucketsConcurrently. It then walks the response in
 * server order and turns each ACTION, HEADER, ITEM and STORE bucket into rows, filtered by user
 * settings and stored preferences. The cache lives in lastResult and lastLoadTime;
 * markFavoriteInBuckets and replaceItemInBuckets later edit that cached result in place. Several
 * other methods pass a request straight to ApiService, some adding the device's UTC offset and
 * 24-hour setting as extra arguments.
 */
package app.data2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import app.api.ApiService
import com.app.tgtg.activities.tabdiscover.model.buckets.ActionRow
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketDisplayType
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketType
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketsResult
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DonationRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPricingRow
import com.app.tgtg.activities.tabdiscover.model.buckets.FlashSalesRow
import com.app.tgtg.activities.tabdiscover.model.buckets.HeaderRow
import com.app.tgtg.activities.tabdiscover.model.buckets.HowDoesItWorkRow
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationRow
import com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereRow
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyRow
import com.app.tgtg.activities.tabdiscover.model.buckets.RatingRow
import com.app.tgtg.activities.tabdiscover.model.buckets.ReferralRow
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreReferralRow
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreRow
import com.app.tgtg.model.remote.UserType
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import app.AppPreferences
import app.AppPreferences2
import app.LocationTracker
import extensions.hasItems
import helpers.chosenSearchRadius
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.FavoritesForSaleListener
import app.ui2.ExperimentFlag
import app.ui2.ExperimentManager
import app.ui2.PickupIntervalFormatter
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent

/**
 * Repository for discover buckets data.
 */
class DiscoverRepository(
    private val appContext: Context,
    internal val apiService: ApiService,
    internal val userRepository: UserRepository,
    internal val locationManager: LocationTracker,
    internal val favoritesRepository: FavoritesRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val experimentManager: ExperimentManager
) {
    /**
     * User id that the cached result belongs to, first read when the repository is built;
     * loadBuckets compares it with the current user and updates it when they differ, which forces
     * a fresh load.
     */
    private var userId: String? = userRepository.currentUser().userId
    /**
     * Last successful feed, returned by loadBuckets while the cache holds; set only on success, so
     * a failed load leaves the previous result in place.
     */
    private var lastResult: BucketsResult? = null
    /**
     * Wall-clock millis of the last successful load; 0 means nothing has been cached yet, and the
     * cache check then always goes to the server.
     */
    private var lastLoadTime: Long = 0L

    /** The device's position as the bucket load reads it ([LocationTracker.getLastLocation]). */
    internal val locationProvider: LocationTracker get() = locationManager

    /** The session's favourite ids, which the bucket load replaces from the FAVORITES bucket. */
    internal val favorites: FavoritesRepository get() = favoritesRepository

    /**
     * Whether the feed last loaded shows an item with a dynamic price; set on each successful bucket
     * load and reported with the screen view.
     */
    var hasDynamicPrices = false

    /** When the feed was last loaded from the server; 0 makes the next load skip the cache. */
    var lastUpdated: Long
        get() = lastLoadTime
        set(value) {
            // Writing 0 here makes the next cache check treat the cache as absent; any other value
            // resets the ten-minute window from that moment.
            lastLoadTime = value
        }
    /**
     * Gate for trackSlowLoading: loadBuckets clears it before fetching, and a report sets it back
     * to true, so at most one slow-loading event is sent per clearing.
     */
    internal var isFirstLoad = true

    /**
     * Load all discover buckets including header, actions, and item buckets.
     */
    suspend fun loadBuckets(
        useCache: Boolean,
        isForced: Boolean,
        trackAppOpen: Boolean,
        favoritesListener: FavoritesForSaleListener?,
        shouldDispatchLoading: Boolean?
    ): Pair<BucketsResult?, Throwable?> {

        // Safety preventing too much refreshing: reload when the last result is missing or empty,
        // the last refresh was more than 10 min ago or the user id has changed.
        val tenMinutesMs = TimeUnit.MINUTES.toMillis(10)
        // The cache check runs only when useCache is false; a true value skips it and always goes
        // on to a fresh load.
        if (!useCache) {
            val cachedResult = lastResult
            // The cache counts only when a result exists, its row list is not empty and a load
            // time was recorded; otherwise the server is asked.
            val shouldLoadFromApi = if (cachedResult != null && cachedResult.rows?.size != 0 && lastLoadTime != 0L) {
                // A user switch always forces a reload, and the stored id is updated first so the
                // next call compares against the new user.
                if (userId != userRepository.currentUser().userId) {
                    userId = userRepository.currentUser().userId
                    true
                } else {
                    // Example: loaded at 12:00:00, called at 12:09:00 gives 9 minutes, not over
                    // 10, so the cache may be used; at 12:11:00 the feed is reloaded.
                    System.currentTimeMillis() - lastLoadTime > tenMinutesMs
                }
            } else {
                true
            }
            if (!shouldLoadFromApi) {
                // This flag is only read when the cache would otherwise be served, so a favourite
                // change makes the next cache-eligible call reload.
                val favoritesFlagKey = "hasFavoritesChanged"
                // Missing flag reads as false, meaning favourites have not changed.
                val hasFavoritesChanged = AppPreferences2.appsettings.getBoolean(favoritesFlagKey, false)
                if (hasFavoritesChanged) {
                    // The flag is consumed once: it is cleared as soon as it is read as true, so
                    // only one reload follows each change.
                    AppPreferences2.appsettings.edit().putBoolean(favoritesFlagKey, false).apply()
                }

                // The location in preferences tells whether a location has been provided.
                if (!hasFavoritesChanged && AppPreferences.longitude() != 0.0 && AppPreferences.latitude() != 0.0) {
                    // Returns the cached feed with no error and no network call.
                    return Pair(lastResult, null)
                }
            }
        }
        // Cleared so that the trackSlowLoading call made when the fetch ends may report this load.
        isFirstLoad = false

        // Posted on the main thread 10000 ms after each server load starts, whether or not the
        // load has finished by then; nothing in this class cancels it.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedCheckRunnable(
                this,
                isForced,
                trackAppOpen
            ),
            10000
        )
        // Start time of the load; both the success and the failure branch subtract it to get the
        // duration passed to trackSlowLoading.
        val loadLinkBucket = System.currentTimeMillis()
        // Supported buckets for the user's type
        val systemBuckets = BucketType.forUserType(userRepository.currentUserSettings().userType)

        // When the user has a referral, the first supported bucket for their type also asks for
        // the USER_REFERRAL display type. displayTypes is nullable, so a null list silently
        // receives nothing.
        if (userRepository.currentUserSettings().mobileUserReferral != null) {
            val userReferralBucket = systemBuckets[0]
            userReferralBucket.displayTypes?.add(BucketDisplayType.USER_REFERRAL)
        }

        // Runs the bucket request on the IO dispatcher and returns a Result, so failures arrive as
        // values rather than thrown exceptions.
        val discoverBucketsResult = fetchBucketsConcurrently(systemBuckets,favoritesListener,shouldDispatchLoading)
        
        // Both branches report the load time; only the success branch builds rows and refreshes
        // the cache.
        return discoverBucketsResult.fold(
            onSuccess = { discoverResponse ->
                val loadTime = System.currentTimeMillis() - loadLinkBucket
                trackSlowLoading(loadTime,isForced,trackAppOpen)
                val bucketResult = discoverResponse.discoverBuckets.filter { bucket -> 
                    bucket.bucketType == BucketType.ITEM.name
                }
                if (bucketResult.hasItems()) {
                    // Sent only when the response holds ITEM buckets that pass hasItems and the
                    // experiment flag returns a value, whatever that value is.
                    val potentiallyGoodUser = experimentManager.get(ExperimentFlag.APP_CM_FACEBOOK_EVENTS)
                    if(potentiallyGoodUser != null) {
                        eventTrackingManager.track(TrackingEvent.APP_POTENTIALLY_GOOD_USER_SIGNED_UP)
                    }
                }


                // Create result
                val discoverRows = ArrayList<DiscoverRow>()
                val result = BucketsResult(
                    discoverResponse.itemAvailabilityStatus,
                    discoverRows
                )

                discoverResponse.discoverBuckets.forEach { discoverBucket ->
                    when {
                        // Only bucket types that match one of these four BucketType names produce
                        // rows; buckets of any other type, or with an unlisted display type in the
                        // ACTION and HEADER branches, are dropped without a row.
                        discoverBucket.bucketType == BucketType.ACTION.name -> {
                            // Rows are appended in the order the server returns buckets, so that
                            // order is the feed order.
                            when (discoverBucket.displayType) {
                                "HOW_IT_WORKS" ->
                                    if (UserRepository.isHowItWorksEnabled()) {
                                        // A single action bucket is still wrapped in a one-element
                                        // CarouselRow, so it is drawn the same way as a server
                                        // carousel.
                                        result.addRow(
                                            CarouselRow(
                                                arrayListOf<DiscoverRow>(HowDoesItWorkRow(discoverBucket))
                                            )
                                        )
                                    }

                                "JOB_APPLICATION" ->
                                    if (UserRepository.isJobApplicationEnabled()) {
                                        // Same single-card carousel wrapping as HOW_IT_WORKS,
                                        // gated by its own UserRepository switch.
                                        result.addRow(
                                            CarouselRow(
                                                arrayListOf<DiscoverRow>(JobApplicationRow(discoverBucket))
                                            )
                                        )
                                    }

                                "CAROUSEL" -> {
                                    // Cards are gathered from the bucket's actions; action types
                                    // other than these two are ignored.
                                    val carouselItems =
                                        ArrayList<DiscoverRow>()
                                    // When actions is null, no cards are gathered and no carousel
                                    // row is added.
                                    discoverBucket.actions?.forEach { action ->
                                        when (action.displayType) {
                                            "HOW_IT_WORKS" ->
                                                if (UserRepository.isHowItWorksEnabled()) {
                                                    carouselItems.add(HowDoesItWorkRow(action))
                                                }

                                            "JOB_APPLICATION" ->
                                                if (UserRepository.isJobApplicationEnabled()) {
                                                    carouselItems.add(JobApplicationRow(action))
                                                }
                                        }

                                    }
                                    // An empty carousel is not added, for example when both
                                    // switches are off or no action matched.
                                    if (carouselItems.isNotEmpty()) {
                                        result.addRow(CarouselRow(carouselItems))
                                    }
                                }

                                "RATE_ORDER" -> {
                                    // Dismissed ratings are kept as one stored string, and the
                                    // card is hidden when that string contains this order's id.
                                    // When nothing is stored, the also block is skipped and run
                                    // adds the card.
                                    AppPreferences2.appsettings.getString("_orderratingdismissed", null)?.also {
                                        if (!it.contains(discoverBucket.ratingOrder!!.orderId)) {
                                            result.addRow(RatingRow(discoverBucket))
                                        }
                                    } ?: run {
                                        result.addRow(RatingRow(discoverBucket))
                                    }
                                }

                                "DYNAMIC_PRICE" -> {
                                    // The card is shown when the user-prefixed dpCardShown flag is
                                    // unset and either no first-show time is recorded or it is
                                    // under 14 days old. Example: first shown 3 days ago gives 3 <
                                    // 14, so it is shown; 15 days ago, it is hidden.
                                    val preferences = AppPreferences.preferences()
                                    val showDynamicPriceCard = !preferences.getBoolean(
                                        AppPreferences.userPrefix() + "dpCardShown",
                                        false
                                    ) && (AppPreferences.lastDynamicPriceShown == 0L ||
                                            System.currentTimeMillis() - AppPreferences.lastDynamicPriceShown < TimeUnit.DAYS.toMillis(14))
                                    if (showDynamicPriceCard) {
                                        result.addRow(DynamicPricingRow(discoverBucket))
                                        // Only the first showing records a timestamp, under the
                                        // user-prefixed dpCardShownTimeStamp key.
                                        if (AppPreferences.lastDynamicPriceShown == 0L) {
                                            val timeNow = System.currentTimeMillis()
                                            val editor =
                                                AppPreferences.preferences()
                                                    .edit()
                                            editor.putLong(
                                                AppPreferences.userPrefix() + "dpCardShownTimeStamp",
                                                timeNow
                                            ).apply()
                                        }
                                    }
                                }

                                "USER_REFERRAL" -> {
                                    // Settings are read again here rather than reused from the
                                    // request step, so a referral removed meanwhile adds no row.
                                    if (userRepository.currentUserSettings().mobileUserReferral != null) {
                                        val mobileUserReferral = userRepository.currentUserSettings().mobileUserReferral
                                        // Both values come from the same parsed share-by date.
                                        // startOffset is called with true and endOffset with no
                                        // flag, and each result is truncated by toInt.
                                        val expiryHour = PickupIntervalFormatter
                                            .startOffset(
                                                PickupIntervalFormatter.parseDate(mobileUserReferral?.userReferralShareByDateUtc),
                                                true
                                            )
                                            .toInt()
                                        val expiryMinutes = PickupIntervalFormatter
                                            .endOffset(
                                                PickupIntervalFormatter.parseDate(mobileUserReferral?.userReferralShareByDateUtc)
                                            ).toInt()
                                        var referralData =
                                            ReferralRow(
                                                expiryHour,
                                                expiryMinutes
                                            )
                                        result.addRow(referralData)
                                    }
                                }

                                "STORE_REFERRAL" -> {
                                    // A store referral needs both a referral URL from the settings
                                    // and a non-empty user email; if either is missing, no row is
                                    // added.
                                    val storeReferralUrl =
                                        userRepository.currentUserSettings().storeReferralUrl
                                    if (storeReferralUrl != null) {
                                        val email = userRepository.currentUser().email
                                        if (!email.isNullOrEmpty()) {
                                            result.addRow(
                                                StoreReferralRow(
                                                    discoverBucket,
                                                    storeReferralUrl
                                                )
                                            )
                                        }
                                    } else
                                        sp.c_2.a.a("Store referral url is null")
                                }

                                "DONATION" -> {
                                    // Without donation data the bucket is skipped, so DonationRow
                                    // only ever receives a bucket carrying one.
                                    if (discoverBucket.donation != null) {
                                        result.addRow(DonationRow(discoverBucket))
                                    }
                                }

                                "DELIVERY_TAB" -> {
                                    // The same showManufacturerItems setting gates this action
                                    // card and the MANUFACTURER item bucket below.
                                    if (userRepository.currentUserSettings().showManufacturerItems) {
                                        result.addRow(
                                            ActionRow(
                                                discoverBucket
                                            )
                                        )
                                    }
                                }

                            }

                        }

                        // The boolean tells HeaderRow whether the state is sold out (true) or
                        // almost sold out (false); other header types give no row.
                        discoverBucket.bucketType == BucketType.HEADER.name -> {
                            when (discoverBucket.displayType) {
                                "ALMOST_SOLD_OUT" -> result.addRow(
                                    HeaderRow(
                                        discoverBucket,
                                        false
                                    )
                                )

                                "SOLD_OUT" -> result.addRow(
                                    HeaderRow(
                                        discoverBucket,
                                        true
                                    )
                                )

                                "NOT_LIVE_HERE" -> result.addRow(
                                    NotLiveHereRow(
                                        discoverBucket
                                    )
                                )

                                "NOTHING_NEARBY" -> result.addRow(
                                    NothingNearbyRow(
                                        discoverBucket
                                    )
                                )
                            }
                        }

                        // Most item buckets, FAVORITES included, are added as the DiscoverBucket
                        // itself, which is what markFavoriteInBuckets and replaceItemInBuckets
                        // later search. FLASH_SALES is wrapped in its own row type.
                        discoverBucket.bucketType == BucketType.ITEM.name -> {
                            when (discoverBucket.displayType) {
                                "RECOMMENDATIONS" ->
                                    result.addRow(
                                        discoverBucket
                                    )

                                "FLASH_SALES" ->
                                    result.addRow(
                                        FlashSalesRow(discoverBucket)
                                    )

                                "MANUFACTURER" -> {
                                    // When manufacturer items are off, the bucket is dropped; when
                                    // on, the response bucket itself is changed before it is
                                    // added.
                                    if (userRepository.currentUserSettings().showManufacturerItems) {
                                        discoverBucket.useTitleNewBadge = true
                                        discoverBucket.setIsManufacturer(true)
                                        result.addRow(
                                            discoverBucket
                                        )
                                    }
                                }

                                else ->
                                    result.addRow(
                                        discoverBucket
                                    )
                            }
                        }

                        // Every STORE bucket becomes a StoreRow, whatever its display type.
                        discoverBucket.bucketType == BucketType.STORE.name -> {
                            result.addRow(StoreRow(discoverBucket))
                        }
                    }
                }
                // Cache result
                lastLoadTime = System.currentTimeMillis()
                lastResult = result

                Pair(result, null)
            },
            onFailure = { error ->
                val loadTime = System.currentTimeMillis() - loadLinkBucket
                trackSlowLoading(loadTime,isForced,trackAppOpen)

                Pair(null, error)
            }

        )
    }

    /**
     * Sends the slow-loading debug event only when trackAppOpen is true and loadBuckets has
     * cleared isFirstLoad. Example: 9500 ms gives IS_FASTER_THAN_10S true, 12000 ms gives false.
     * Setting isFirstLoad back to true makes any further call report nothing until the next load
     * clears it again.
     */
    fun trackSlowLoading(
        loadTime: Long,
        isForced: Boolean,
        trackAppOpen: Boolean
    ) {
        if (trackAppOpen && !isFirstLoad) {
            val isFaster10s = loadTime < 10000
            val analyticsMap = mapOf(
                AnalyticsParam.IS_FASTER_THAN_10S to isFaster10s,
                AnalyticsParam.IS_WIFI to isForced
            )
            eventTrackingManager.trackWithProperties(
                TrackingEvent.DEBUG_DISCOVER_SLOW_LOADING,
                analyticsMap
            )
            isFirstLoad = true
        }
    }

    /**
     * Fetch a single bucket
     */
    suspend fun fetchSingleBucket(request: DiscoverSingleBucketRequest): Result<com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse> {
        // Passes the device's current UTC offset and 24-hour flag with the request, the same
        // extras the list and recommendation calls send.
        return apiService.discoverSingleBucket(
            request,
            getUtcOffset(),
            getTimeFormat()
        )
    }

    /**
     * Gives "true" or "false" from the device's 24-hour clock setting, as read from the
     * application context at call time.
     */
    fun getTimeFormat(): String {
        return DateFormat.is24HourFormat(appContext).toString()
    }

    /** The 24-hour-format header value ([getTimeFormat]) under the name the bucket load reads it by. */
    fun getSessionId(): String = getTimeFormat()

    /**
     * Helpers here need no repository instance, so other code can build the same header values.
     */
    companion object {
        /** [getUtcOffset] under the name the bucket and item loads read it by. */
        fun getLocale(): String = getUtcOffset()

        /** Items in one page of the browse list. */
        const val LIST_PAGE_SIZE = 20

        // Read at every call, so it follows daylight-saving changes. ZoneOffset text is "Z" at UTC
        // and like "+02:00" or "-05:00" elsewhere.
        fun getUtcOffset(): String {
            val utcOffset = ZonedDateTime.now().offset
            return utcOffset.toString()
        }
    }

    /**
     * Fetch item list
     */
    suspend fun fetchItemList(request: ListItemRequest): Result<Any?> {
        // Same offset and 24-hour extras as fetchSingleBucket, with the response left untyped.
        return apiService.getItemList(
            request,
            getUtcOffset(),
            getTimeFormat()
        )
    }

    /**
     * The browse list's page [page] (counted from 1, as its scroll listener asks; 0 is the first too): items within
     * [radius] km of [location], one page of [LIST_PAGE_SIZE], narrowed and ordered by [filters] and its search text;
     * null when the request fails or no location is known.
     */
    suspend fun getItemsNew(location: com.app.tgtg.model.remote.item.LatLngInfo?, radius: Double, page: Int, filters: app.discover.FilterPreferences? = null): List<BasicItem>? =
        fetchItemsNear(location, radius, (page - 1).coerceAtLeast(0) * LIST_PAGE_SIZE, filters)?.getOrNull()

    /** The same list as [getItemsNew], with the request's failure; null when no location is known. */
    suspend fun fetchItemsNear(location: com.app.tgtg.model.remote.item.LatLngInfo?, radius: Double, offset: Int, filters: app.discover.FilterPreferences? = null): Result<List<BasicItem>?>? {
        // Without a location the list is for the feed's position: the picked one, else the device's.
        val origin = location ?: locationManager.getCurrentLocation() ?: return null
        // The page is derived from the offset: offset 40 gives 40 / 20 + 1 = 3, and offset 45 also
        // gives page 3 because integer division rounds down. getItemsNew with page 3 sends offset
        // (3 - 1) * 20 = 40; pages 0 and 1 both give offset 0, so page 1.
        val builder = ListItemRequest.Builder().setFilter(filters).setLocation(origin).setRadius(radius)
            .setPage(offset / LIST_PAGE_SIZE + 1).setPageSize(LIST_PAGE_SIZE)
        // The user id is added only when one is known; otherwise the request goes without it.
        userRepository.currentUser().userId?.let { builder.setUserId(it) }
        // A failed request stays a failure; a success keeps only the response's item list.
        return listItems(builder.build()).map { it.items }
    }

    /** One page of the items that [request] asks for, as the backend answers it. */
    suspend fun listItems(request: ListItemRequest): Result<ListItemResponse> =
        apiService.listItems(request, getUtcOffset(), getTimeFormat())

    /**
     * Fetch item page
     */
    suspend fun fetchItemPage(request: ListItemRequest): Result<Any?> {
        // Unlike the other item calls, no UTC offset or time-format value is passed.
        return apiService.getItemPage(request)
    }

    /**
     * Fetch recommendations
     */
    suspend fun fetchRecommendations(request: RecommendationsListRequest): Result<ListItemResponse> {
        // Recommendations carry the same offset and 24-hour extras as the item list.
        return apiService.getRecommendations(
            request,
            getUtcOffset(),
            getTimeFormat()
        )
    }

    /**
     * Fetch all discover buckets on the IO dispatcher.
     */
    suspend fun fetchBucketsConcurrently(
        systemBuckets: ArrayList<SupportedBucket>,
        favoritesListener: FavoritesForSaleListener?,
        shouldDispatchLoading: Boolean?
    ): Result <DiscoverAllBucketsResponse>{
         // FetchDiscoverBuckets is the block run on the IO dispatcher; it receives this
         // repository, the listener, the loading flag and the supported buckets, and its Result is
         // returned to the caller's context.
         return withContext(
            Dispatchers.IO,
            FetchDiscoverBuckets(
                this,
                favoritesListener,
                shouldDispatchLoading,
                systemBuckets
            )
        )
    }

    /** The flash-sale item [itemId] with its details; a failed load or another kind of item throws. */
    suspend fun flashSaleDetails(itemId: String?): SeltaRiaItem =
        app.seltaria.tracking.loadItemCoroutine(this, itemId.orEmpty(), null).getOrThrow()

    /**
     * Requests the buckets supported for UserType.USER, whatever the current user's type, and
     * keeps only the first ITEM bucket whose display type is FAVORITES. Returns null when the
     * request fails or no such bucket comes back, and leaves the feed cache untouched.
     */
    suspend fun getFavoritesBucket(
        favoritesForSaleListener: FavoritesForSaleListener?
    ): DiscoverBucket? {
        val systemBuckets = BucketType.forUserType(UserType.USER)
        val discoverBucketsResult = fetchBucketsConcurrently(systemBuckets,favoritesForSaleListener,null)
                    return discoverBucketsResult.getOrNull()?.discoverBuckets?.firstOrNull { it.bucketType == BucketType.ITEM.name && it.displayType == "FAVORITES" }
    }

    /** Sends the rating of an order (used for the NPS of delivered orders). */
    suspend fun submitRating(orderId: String, rating: com.app.tgtg.model.remote.order.OrderRatingItem) =
        apiService.rateOrder(orderId, rating)

    /**
     * Fetch manufacturer items
     */
    suspend fun fetchManufacturerItems(request: ManufacturerItemsRequest): Result<com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse> {
        // Passes the request through with no extra header values.
        return apiService.getManufacturerItems(request)
    }

    suspend fun fetchBucketWithLocation(
        supportedBucket: BucketFillerType,
        singleBucketPaging: SingleBucketPaging
    ): Result<com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse> {
        // The current location is passed as found, even when null, together with the chosen search
        // radius and the current user id.
        val location = locationManager.getCurrentLocation()
        val radius = chosenSearchRadius()
        val body = DiscoverSingleBucketRequest(
            location,
            radius,
            userRepository.currentUser().userId,
            singleBucketPaging,
            supportedBucket
        )
        // Goes through fetchSingleBucket, so the UTC offset and 24-hour extras are added.
        return fetchSingleBucket(body)
    }

    /**
     * Passes the request through and returns the raw result.
     */
    suspend fun removeHiddenStore(request: RemoveHiddenStoreRequest): Result<Any?> {
        return apiService.removeHiddenStore(request)
    }

    /**
     * Set favorite status for an item
     */
    suspend fun setFavorite(itemId: String, favorite: Boolean): Result<Any?> {
        // Only sends the new state; unlike toggleFavorite, it does not touch the local favourite
        // ids.
        return apiService.setFavorite(
            itemId,
            SetFavoriteRequest(
                favorite)
        )
    }

    /**
     * A null favorite flips the item's current state. Example: item.favorite true with favorite
     * null sends false. Only a successful call updates the shared favourite ids; the item object
     * itself is not changed here.
     */
    suspend fun toggleFavorite(
        item: BasicItem,
        favorite: Boolean?
    ): Result<Any?> {
        val it = item.information.itemId
        val status = SetFavoriteRequest(
            favorite ?: !item.favorite
        )
        val result = apiService.setFavorite(it,status)

        // On failure the local favourite set is left as it was, so the app keeps showing the state
        // the server still has.
        if (result.isSuccess) {
            val itemId = item.information.itemId
            val isFavorite = favorite ?: !item.favorite
            // The shared favourite id set is edited in place before any copy is published.
            val favoriteIds = favoritesRepository.favoriteIds
            // Publish the ids only when the set actually changed
            if (if (isFavorite) favoriteIds.add(itemId) else favoriteIds.remove(itemId)) {
                // A copy is published so observers get a fixed snapshot that later edits to
                // favoriteIds cannot change.
                favoritesRepository.favoriteIdsUpdates.value = favoriteIds.toSet()
            }
        }
        // The raw server result is returned whether or not the local set changed.
        return result
    }

    /** [toggleFavorite] in the form the badges page calls it. */
    suspend fun updateFavorite(item: BasicItem, favorite: Boolean?): Result<Any?> = toggleFavorite(item, favorite)

    /**
     * Passes the unlock request through and returns the raw result.
     */
    suspend fun unlockHiddenStore(request: UnlockHiddenStoreRequest): Result<Any?> {
       return apiService.unlockHiddenStore(request)
    }

    /** Gives every card of the item [itemId] in the discover buckets the [favorite] state, so that each of its hearts shows it. */
    fun markFavoriteInBuckets(itemId: String, favorite: Boolean) =
        lastResult?.rows?.filterIsInstance<DiscoverBucket>()?.flatMap { it.items.orEmpty() }
            ?.filter { it.information.itemId == itemId && it.favorite != favorite }?.forEach { it.changeFavorite(favorite) }

    /**
     * Replaces an updated item in all relevant discover buckets.
     */
    fun replaceItemInBuckets(updatedItem: BasicItem) {
        // Only rows that are plain DiscoverBucket objects are searched; items held inside wrapper
        // rows such as FlashSalesRow or StoreRow are not replaced. With no cached result, nothing
        // happens.
        val discoverBucketRows = lastResult?.rows?.filterIsInstance<DiscoverBucket>()
        discoverBucketRows?.forEach { f ->
            val index = f.items?.indexOfLast { it.information.itemId == updatedItem.information.itemId } ?: -1
            // Only the last match in each bucket is replaced. Example: matching items at positions
            // 0 and 2 give index 2, so position 0 keeps the old item.
            if (index != -1) {
                // Removing and then inserting at the same index keeps the item in its place in the
                // list.
                f.items?.removeAt(index)
                f.items?.add(index, updatedItem)
            }
        }
    }

    /**
     * [hasDynamicPrices] under the name the screen event reads it by; false while nothing is loaded.
     */
    val dynamicItem: Boolean
        get() = hasDynamicPrices
}
