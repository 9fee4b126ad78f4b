package app.dordanex

import android.os.Handler
import android.os.Looper
import app.ui.banners.BannerFadeRunnable
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import java.util.concurrent.CancellationException

/**
 * Loads one bucket for the view model's filler type and paging token, publishing a returned bucket
 * and scheduling a banner runnable on the main thread. Any failure, returned or thrown, clears the
 * loading flag; cancellation is rethrown so the coroutine still stops.
 */
suspend fun fetchBucket(viewModel: BrowseBucketViewModel) {
    try {
        // Without a filler type nothing is fetched and the loading flag is left unchanged.
        if (viewModel.fillerTypeValue == null) {
            return
        }
        viewModel.discoverRepository.fetchBucketWithLocation(
            BucketFillerType(viewModel.fillerTypeValue),
            SingleBucketPaging(0, viewModel.pagingToken),
        ).onSuccess { response ->
            response.bucket?.let {
                viewModel.bucketLiveData.setValue(it)
            }
            // Runs 500 ms later on the main looper, even when the response carries no bucket.
            Handler(Looper.getMainLooper()).postDelayed(BannerFadeRunnable(4, viewModel), 500L)
        }.onFailure {
            viewModel.loadingLiveData.value = false
            if (it is CancellationException) {
                throw it
            }
        }
    } catch (e: Throwable) {
        viewModel.loadingLiveData.value = false
        if (e is CancellationException) {
            throw e
        }
    }
}
