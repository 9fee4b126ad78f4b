/*
 * Loads the item for the view model's itemId on the IO dispatcher and pushes the result into the
 * view model's state, then calls onItemLoaded after a delay. A failed load hides the prompt and
 * marks the item invalid only when a deeplinkId is set. Cancellation is always rethrown after the
 * prompt is hidden.
 */
package app.seltaria.tracking

import android.os.Handler
import android.os.Looper
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import common.getSecondsUntilPickup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun refreshItemCoroutine(model: SeltaRiaItemViewModel) {
    try {
        // With no itemId it returns at once and leaves the prompt flag unchanged.
        val itemId = model.itemId ?: return

        val location: LatLngInfo? = model.locationManager.fetchLocation()

        // Look up the item based on the provided ID and location
        val itemResult =
            withContext(Dispatchers.IO) {
                // A loaded item that is not a flash-sale item comes back as a failure and ends up
                // in onFailure.
                loadItemCoroutine(model.itemRepository, itemId, location)
            }

        itemResult
            .onSuccess {
                model.mutableShowPrompt.value = false
                model.itemRepository.replaceItemInBuckets(it)

                model.mutableSelectedOption.value = it
                model.mutableIsAvailable.value = it.favorite

                // Less than one hour (in milliseconds) left to buy
                if (getSecondsUntilPickup(it.purchaseEnd) < 3600000L &&
                    getSecondsUntilPickup(it.purchaseEnd) > 0L
                ) {
                    model.isEndingSoon = false
                    model.showEndingSoon = true
                }

                model.hasLoaded = true

                // onItemLoaded runs on the main thread 500 ms after all the state above has been
                // set.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        model.onItemLoaded(it)
                    },
                    500,
                )
            }.onFailure {
                if (it !is CancellationException) {
                    model.mutableShowPrompt.value = false
                    model.mutableInvalidItem.value = model.deeplinkId != null
                } else {
                    model.mutableShowPrompt.value = false
                    // The rethrown cancellation is caught below, which hides the prompt again and
                    // rethrows it once more.
                    throw it
                }
            }
    } catch (e: Throwable) {
        model.mutableShowPrompt.value = false
        if (e !is CancellationException) {
            model.mutableInvalidItem.value = model.deeplinkId != null
        } else {
            throw e
        }
    }
}
