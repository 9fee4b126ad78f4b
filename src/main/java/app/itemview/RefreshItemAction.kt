package app.itemview

import android.os.Handler
import android.os.Looper

import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.LatLngInfo

import app.ui2.CoroutineLauncher
import app.concurrent.DispatchersHolder
import scopes.ViewModelScopes
import util.ViewUtils
import app.util.DateUtils

import java.util.concurrent.CancellationException

/** Re-fetches the item from the API and handles the purchase-window / loading flag transitions. */
class RefreshItemAction(private val model: ItemViewViewModel) {
    suspend operator fun invoke() {
        try {
            // Without an id this returns at once, with no fetch and no change to isLoading.
            val itemId = model.attachmentFileName ?: return
            val location = model.locationManager.fetchLocationAsync() as LatLngInfo
            // The network call runs on the background dispatcher; the callbacks below run back in
            // the caller's context.
            CoroutineLauncher.withContext(DispatchersHolder.background) {
                FetchItemAction(model.itemRepository, itemId, location)()
            }.onSuccess {
                model.itemRepository.updateItem(it)
                model.itemData.l(it)
                // Purchase window ends within the next hour
                if (DateUtils.millisUntil(it.purchaseEnd) < 3600000L &&
                        DateUtils.millisUntil(it.purchaseEnd) > 0L)
                {
                    // Both bounds are exclusive: 1,800,000 ms left (30 minutes) sets these flags,
                    // while an ended window (<= 0) or exactly 3,600,000 ms left leaves them
                    // unchanged.
                    model.showFullPurchaseWindow = false
                    model.purchaseEndsSoon = true
                }
                model.itemLoaded = true
                model.snackbarMessage.l(true)
                if (ViewUtils.isItemComplete(model.item.d()!!)) {
                    model.isLoading.l(false)
                    model.showItem(model.item.d()!!, true)
                } else {
                    // An incomplete item starts the follow-up in the view model's scope, and the
                    // partial item is shown in the meantime.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(model)) {
                        ItemFollowUpAction(model)()
                    }
                    model.showItem(model.item.d()!!, false)
                }
                // The same item is posted to itemData a second time, 500 ms later, on the main
                // thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    model.itemData.l(it)
                }, 500)
            }.onFailure { throwable ->
                model.isLoading.l(false)
                // isLoading is cleared first, then cancellation is rethrown so the coroutine still
                // cancels.
                if (throwable is CancellationException) {
                    throw throwable
                }
                // The dialog flag is true only when an earlier item is known.
                if (model.lastKnownItem() != null) {
                    model.showDialog.l(true)
                } else {
                    model.showDialog.l(false)
                }
            }
        } catch (e: Throwable) {
            // This catch covers throws outside the Result, such as the location fetch or its cast,
            // and handles them like a failed fetch.
            model.isLoading.l(false)
            if (e is CancellationException) {
                throw e
            }
            model.showDialog.l(model.lastKnownItem() != null)
        }
    }
}
