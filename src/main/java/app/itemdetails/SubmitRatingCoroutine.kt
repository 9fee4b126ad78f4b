/*
 * A suspend function object that sends one order rating, the id together with the OrderRatingItem,
 * through the view model's apiService. The call's result is not used, and nothing is caught here.
 */
package app.itemdetails

import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem
import kotlinx.coroutines.CoroutineScope

internal class SubmitRatingCoroutine(
    val viewModel: FragmentManufacturerViewModel,
    val id: String,
    val item: OrderRatingItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apiService.rateOrder(id, item)
    }

}
