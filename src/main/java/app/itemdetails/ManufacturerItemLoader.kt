/*
 * Refreshes the item the view model currently shows and pushes it into the view model's state. The
 * location is fetched first and the network call runs on Dispatchers.IO. On success, the loading
 * flag is cleared, the item is replaced in the repository buckets and published, the countdown
 * flags are set, and a dispatch is posted to the main looper 500 ms later. Any failure clears
 * loading and sets the empty-state flag, while cancellation is always rethrown.
 */
package app.itemdetails

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import app.concurrent.DispatchRunnable
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsViewModel
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Fetches the latest [ManufacturerItem] for [ManufacturerItemDetailsViewModel] and
 * updates its loading, item and countdown state.
 */
class ManufacturerItemLoader(private val viewModel: ManufacturerItemDetailsViewModel) {

    suspend fun load() {
        try {
            // With no current item id the method returns at once, leaving the loading flag and the
            // empty state as they were.
            val itemId = viewModel.currentItemId() ?: return
            val latLngInfo = viewModel.locationManager.fetchLocation()

            val result = withContext(Dispatchers.IO) {
                ManufacturerItemFetcher(
                    viewModel.itemRepository,
                    itemId,
                    latLngInfo,
                ).invoke()
            }

            result.onSuccess { fetchedItem ->
                viewModel.mutableLoading.value = false
                viewModel.itemRepository.replaceItemInBuckets(fetchedItem)
                viewModel.mutableItem.value = fetchedItem

                // The countdown shows only when purchase ends within the next hour and has not
                // already passed. For example, 30 minutes left qualifies, but 2 hours or -5
                // minutes do not.
                if (PickupIntervalFormatter.millisUntil(fetchedItem.purchaseEnd) < HOUR_MILLIS &&
                    PickupIntervalFormatter.millisUntil(fetchedItem.purchaseEnd) > 0
                ) {
                    viewModel.isEndingSoon = false
                    viewModel.showCountdown = true
                }

                viewModel.hasLoaded = true

                Handler(Looper.getMainLooper()).postDelayed(
                    DispatchRunnable(viewModel, 21, fetchedItem),
                    500,
                )
            }.onFailure { ex ->
                viewModel.mutableLoading.value = false
                // A rethrown cancellation lands in the outer catch, which clears loading again and
                // rethrows it once more.
                if (ex is CancellationException) throw ex
                viewModel.mutableEmptyState.value = viewModel.currentItem() != null
            }
        } catch (ex: Throwable) {
            viewModel.mutableLoading.value = false
            if (ex is CancellationException) throw ex
            viewModel.mutableEmptyState.value = viewModel.currentItem() != null
        }
    }

    companion object {
        private const val HOUR_MILLIS = DateUtils.HOUR_IN_MILLIS
    }
}
