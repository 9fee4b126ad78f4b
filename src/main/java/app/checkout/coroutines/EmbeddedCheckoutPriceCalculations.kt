package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun EmbeddedCheckoutViewModel.priceCalculations(
    scope: CoroutineScope,
    order: Ref.ObjectRef<Any?>
) {
    // Runs calculatePrices on the IO dispatcher. The second await below returns the same finished
    // result without running it again.
    val deferred = scope.async(Dispatchers.IO) { calculatePrices() }
    // The result is kept in the saved state and also handed back to the caller
    savedState["priceCalculations"] = deferred.await()
    val priceCalculationsResponse = deferred.await()
    // Writing into the ref is how the caller receives the result after this returns.
    order.element = priceCalculationsResponse
}
