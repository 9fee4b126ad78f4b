/*
 * Holds the discover screen's state in LiveData pairs, where each mutableX field and its public
 * twin are one object, and starts the feed, referral and loyalty work in coroutines tied to the
 * view model. loadDiscover first checks the selected location. An unusable location sets an error
 * and loading false. Otherwise it sets loading and starts LoadBucketsContinuation with the
 * caller's flags. handleError turns a failure into the value set on the error state, and the
 * referral getters read the user's mobileUserReferral again on each access.
 */
package com.app.tgtg.activities.main.fragments.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketsResult
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import androidx.lifecycle.viewModelScope
import app.discover.FetchReferralContinuation
import app.discover.HideLoyaltyType
import app.discover.LoadBucketsContinuation
import app.discover.loadBuckets as fetchBuckets
import app.discover.setFlag
import app.discover.ReferralAcceptanceState
import app.discover.UpdateReferralStateContinuation
import app.discover.SignalLambda
import app.error.EmptyResultError
import app.error.ErrorEvent
import app.error.HttpErrorEvent
import app.error.NetworkErrorType
import app.error.NoInternetError
import kotlinx.coroutines.launch
import app.exception.RetryException
import filters.LocationFilter
import app.StateHolder
import app.navigation.i0_2
import listeners.FavoritesForSaleListener
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.UserRepository
import app.data2.VoucherRepository
import retrofit2.HttpException
import sp.c_2
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent
import java.net.UnknownHostException
import widgetupdate.FavouriteWidgetRepository

class DiscoverViewModel(
  val itemRepository: DiscoverRepository,
  val userRepository: UserRepository,
  val eventTrackingManager: EventTrackingManager,
  val eventRepository: EventTracker,
  val filtersRepository: StateHolder,
  val voucherRepository: VoucherRepository,
  val favouriteWidgetRepository: FavouriteWidgetRepository
) : ViewModel() {

  /**
   * Each public field below is typed MutableLiveData and refers to the same object as its mutable
   * twin, so a value set through either name reaches the same observers.
   */
  val mutableLoading = MutableLiveData<Boolean>()
  val loading: MutableLiveData<Boolean> = mutableLoading

  val mutableReferral = MutableLiveData<Any>()
  val referral: MutableLiveData<Any> = mutableReferral

  val mutableCoupons = MutableLiveData<Any>()
  val coupons: MutableLiveData<Any> = mutableCoupons

  val mutableError = MutableLiveData<Any>()
  val error: MutableLiveData<Any> = mutableError

  val mutableAction = MutableLiveData<Any>()
  val action: MutableLiveData<Any> = mutableAction

  val mutableSearch = MutableLiveData<Any>()
  val search: MutableLiveData<Any> = mutableSearch

  val mutableBanner = MutableLiveData<Any>()
  val banner: MutableLiveData<Any> = mutableBanner

  val mutableEmpty = MutableLiveData<Any>()
  val empty: MutableLiveData<Any> = mutableEmpty

  val mutableRetry = MutableLiveData<Any>()
  val retry: MutableLiveData<Any> = mutableRetry

  /**
   * The last feed bucket and result; bucketsResult hands bucketState back for the screen event.
   */
  var discoverBucket: DiscoverBucket? = null
  var bucketState: BucketsResult? = null
  var hasLoaded = false

  /**
   * Both flows are created with false, and each LiveData is built from the flow just above it.
   */
  val loyaltyFlow = pm.e_2.d(false)
  val loyaltyLiveData = i0_2(loyaltyFlow)

  val referralFlow = pm.e_2.d(false)
  val referralLiveData = i0_2(referralFlow)

  /** The user's data, as the loyalty banner reads its card and orders. */
  val userInfo: UserRepository get() = userRepository

  /** The filters the lists use now, as the loyalty banner reads whether one is set. */
  val filters: app.discover.FilterPreferences get() = filtersRepository.filters

  /** The screen was opened from the favourites widget; the next screen event says so once. */
  var openedFromWidget = false

  /** The last feed result, as the screen event reports its state. */
  val bucketsResult: BucketsResult? get() = bucketState

  /**
   * Aliases only: eventTracker and analytics return the same manager, and the other two return the
   * constructor's objects.
   */
  val eventTracker: EventTrackingManager get() = eventTrackingManager
  val analytics: EventTrackingManager get() = eventTrackingManager
  val trackingEventRepository: EventTracker get() = eventRepository
  val filterManager: StateHolder get() = filtersRepository

  /** Reloads the feed (from the cache unless [isForced]) without the location checks of [loadDiscover]. */
  fun loadBuckets(isForced: Boolean) {
    // Loading is set before the coroutine starts, and viewModelScope cancels the fetch when the
    // view model is cleared.
    mutableLoading.l(true)
    viewModelScope.launch { fetchBuckets(this@DiscoverViewModel, true, isForced, false, null) }
  }

  /** The screen's refresh after the filters or the location may have changed. */
  fun updateFilters(
    forceRefresh: Boolean,
    locationEnabled: Boolean,
    hasLocationPermission: Boolean,
    favoritesHandler: FavoritesForSaleListener?
  ) = loadDiscover(forceRefresh, locationEnabled, hasLocationPermission, favoritesHandler)

  /** Shows or hides the badge announcement through [loyaltyFlow]. */
  fun setBadgeAnnouncementVisible(visible: Boolean) {
    viewModelScope.launch { setFlag(this@DiscoverViewModel, visible) }
  }

  /**
   * updateFilters forwards its flags here by position, so forceRefresh, locationEnabled and
   * hasLocationPermission arrive as fetchBasket, fetchNotifications and fetchReferral.
   */
  fun loadDiscover(
    fetchBasket:         Boolean,
    fetchNotifications:  Boolean,
    fetchReferral:       Boolean,
    favoritesHandler:    FavoritesForSaleListener?
  ) {
    // Determine if location is invalid (either disabled or no selected location)
    val locationName = LocationFilter.selectedLocationName()
    // "Your location" is invalid when the location provider is off. "No selected location" is
    // invalid whatever the provider says. Any other name passes, even with the provider off.
    val invalidLocation = (locationName == "Your location"
        && !userRepository.locationProvider.isLocationProviderEnabled())
        || locationName == "No selected location"

    // Only those two cases reach here: "Your location" gets EmptyResultError, "No selected
    // location" gets NoInternetError, and no bucket work is started.
    if (invalidLocation) {
      mutableLoading.l(false)
      // Disabled geolocation and a missing location selection show different states
      if (LocationFilter.selectedLocationName() != "No selected location") {
        mutableError.l(EmptyResultError)
      } else {
        mutableError.l(NoInternetError)
      }
    } else {
      mutableLoading.l(true)
      pm.e_2.M(
        r5.h0_2.o0(this),
        null,
        null,
        LoadBucketsContinuation(this, fetchBasket, fetchNotifications, fetchReferral, favoritesHandler, null),
        3
      )
    }
  }
  /**
   * Every branch sets a value on mutableError, and the first matching type decides. A retryable
   * RetryException gives EmptyResultError, a non-retryable one an ErrorEvent. HttpException and
   * any other throwable give HttpErrorEvent and also go to c_2.a.e. UnknownHostException gives
   * UNKNOWN_HOST only. The second SignalLambda argument is 0, 1 or 2 by branch.
   */
  fun handleError(errorType: Throwable) {
    with(mutableError) {
      when (errorType) {
        is RetryException -> if (errorType.retryable) l(EmptyResultError) else l(ErrorEvent(SignalLambda(this@DiscoverViewModel, 0)))
        is HttpException -> {
          l(HttpErrorEvent(SignalLambda(this@DiscoverViewModel, 1)))
          c_2.a.e(errorType)
        }
        is UnknownHostException -> l(NetworkErrorType.UNKNOWN_HOST)
        else -> {
          l(HttpErrorEvent(SignalLambda(this@DiscoverViewModel, 2)))
          c_2.a.e(errorType)
        }
      }
    }
  }
  /**
   * True only when a referral exists and its state is AWAITING_RESPONSE or RESPONSE_TIME_EXTENDED.
   */
  val isAwaitingReferralResponse: Boolean get() =
    userRepository.getUser().mobileUserReferral != null
      && (referralState == ReferralAcceptanceState.AWAITING_RESPONSE
        || referralState == ReferralAcceptanceState.RESPONSE_TIME_EXTENDED)

  /**
   * Null when there is no referral or no acceptance state; valueOf throws IllegalArgumentException
   * for a string that names no constant.
   */
  val referralState: ReferralAcceptanceState?
    get() = userRepository.getUser().mobileUserReferral?.userReferralAcceptanceState?.let {
      ReferralAcceptanceState.valueOf(it)
    }
  /**
   * An accepted referral with 2 coupons and 1 unused is a ready pair. With 3 coupons it is the
   * triple below instead, and with 0 or 2 unused neither holds.
   */
  val isCouponPairReady: Boolean
    get() {
      val userReferral = userRepository.getUser().mobileUserReferral
      return userReferral != null
        && referralState == ReferralAcceptanceState.ACCEPTED
        && userReferral.userReferralUnusedCoupons == 1
        && userReferral.userReferralCoupons.size == 2
    }
  val isCouponTripleReady: Boolean
    get() {
      val userReferral = userRepository.getUser().mobileUserReferral
      return userReferral != null
        && referralState == ReferralAcceptanceState.ACCEPTED
        && userReferral.userReferralUnusedCoupons == 1
        && userReferral.userReferralCoupons.size == 3
    }

  fun fetchReferral(fetchReferral: Boolean) {
    pm.e_2.M(r5.h0_2.o0(this), null, null, FetchReferralContinuation(this, fetchReferral, null), 3)
  }

  fun updateReferralState(state: ReferralAcceptanceState?) {
    pm.e_2.M(r5.h0_2.o0(this), null, null, UpdateReferralStateContinuation(this, state, null), 3)
  }

  /**
   * Reports the hide action with the type's value under AnalyticsParam.TYPE.
   */
  fun trackHideLoyalty(type: HideLoyaltyType) {
    eventTrackingManager.trackEvent(TrackingEvent.ACTION_HIDE_LOYALTY, mutableMapOf(AnalyticsParam.TYPE to type.value))
  }
}
