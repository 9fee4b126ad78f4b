/*
 * Reloads the current item and pushes it into the view model's state. The item id and device
 * location are read, FetchItemAction runs on the IO dispatcher, and its Result then updates the
 * item, loading, snackbar, dialog and tracking fields. A failure or a thrown exception turns
 * loading off and sets the dialog flag, while cancellation is rethrown.
 */
package app.itemview

import android.os.Handler
import android.os.Looper

import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.LatLngInfo

import androidx.lifecycle.viewModelScope
import app.coroutines.DispatchersHolder
import app.ui2.PickupIntervalFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewUtils

import java.util.concurrent.CancellationException

/** Re-fetches the item from the API and handles the purchase-window / loading flag transitions. */
class RefreshItemAction(private val model: ItemViewViewModel) {
    suspend operator fun invoke() {
        try {
            // With no item id the call ends here and leaves isLoading unchanged.
            val itemId = model.getItemId() ?: return
            val location = model.locationManager.fetchLocation() as LatLngInfo?
            withContext(DispatchersHolder.ioDispatcher) {
                FetchItemAction(model.itemRepository, itemId, location)()
            }.onSuccess {
                model.itemRepository.replaceItemInBuckets(it)
                model.item.value = it
                // Purchase window ends within the next hour
                if (PickupIntervalFormatter.millisUntil(it.purchaseEnd) < 3600000L &&
                        PickupIntervalFormatter.millisUntil(it.purchaseEnd) > 0L)
                {
                    // If millisUntil gives 1,800,000 for an end 30 minutes away, that is inside
                    // the 0 to 3,600,000 range, so the countdown state is switched on; zero or
                    // less skips it.
                    model.shouldAnimateContentHeight = false
                    model.isFomoActive = true
                }
                model.hasLoadedItem = true
                model.snackbar.value = true
                // Only a complete item ends loading here; otherwise recommendations load in a
                // viewModelScope coroutine that this call does not wait for.
                if (ViewUtils.isItemComplete(model.item.value!!)) {
                    model.isLoading.value = false
                    model.trackAvailability(model.item.value!!, true)
                } else {
                    model.viewModelScope.launch {
                        loadRecommendations(model)
                    }
                    model.trackAvailability(model.item.value!!, false)
                }
                // The same item is assigned again 500 ms later on the main thread, after the
                // updates above.
                Handler(Looper.getMainLooper()).postDelayed({
                    model.item.value = it
                }, 500)
            }.onFailure { throwable ->
                model.isLoading.value = false
                if (throwable is CancellationException) {
                    throw throwable
                }
                if (model.item.value != null) {
                    model.dialog.value = true
                } else {
                    model.dialog.value = false
                }
            }
        } catch (e: Throwable) {
            model.isLoading.value = false
            if (e is CancellationException) {
                throw e
            }
            // Exceptions thrown outside the Result, such as from fetchLocation, get the same
            // handling: the dialog flag is true only when an item is already shown.
            model.dialog.value = (model.item.value != null)
        }
    }
}
