package com.app.tgtg.activities.tabdiscover.browsebuckets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.util.ValueHolder
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlinx.coroutines.channels.Channel
import tracking.EventTrackingManager
import widgetupdate.FavouriteWidgetRepository

/**
 * One discover bucket opened on its own screen: the bucket of [fillerTypeValue] is fetched
 * (app.dordanex.fetchBucket) into [bucketLiveData], favourite changes refresh the widget.
 */
class BrowseBucketViewModel(
    val discoverRepository: DiscoverRepository,
    val impressionTracker: EventTracker,
    val eventTrackingManager: EventTrackingManager,
    val bucketRefresher: FavouriteWidgetRepository,
) : ViewModel() {

    /** The filler type of the bucket to show; nothing is fetched without one. */
    var fillerTypeValue: String? = null

    /** The page size asked for with the bucket. */
    var pagingToken: Int? = null

    val bucketLiveData = MutableLiveData<DiscoverBucket>()

    val loadingLiveData = MutableLiveData<Boolean>()

    /** The new favourite state of a toggled item, wrapped in a holder. */
    val favoriteLiveData = Channel<ValueHolder>(Channel.BUFFERED)
}
