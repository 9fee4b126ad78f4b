package app.data2

import app.api.ApiService
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse

// The ApiService endpoints under the names Discover's repository and bucket load call them by.

/** The discover feed ([ApiService.discoverAllBuckets]): offset and 24-hour-format headers. */
internal suspend fun ApiService.discoverBuckets(
    request: DiscoverAllBucketsRequest,
    timezoneOffset: String?,
    timeFormat: String?,
): Result<DiscoverAllBucketsResponse> = discoverAllBuckets(request, timezoneOffset, timeFormat)

/** One page of the item list ([ApiService.listItems]). */
internal suspend fun ApiService.getItemList(request: ListItemRequest, timezoneOffset: String?, timeFormat: String?): Result<ListItemResponse> =
    listItems(request, timezoneOffset, timeFormat)

/** How many items the list request matches ([ApiService.countItems]). */
internal suspend fun ApiService.getItemPage(request: ListItemRequest): Result<Int> = countItems(request)
