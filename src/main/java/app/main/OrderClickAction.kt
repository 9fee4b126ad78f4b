/*
 * Acts as a no-argument function. When invoked, it launches SeltaRiaFilter for this order's id in
 * the main view model's scope, so the work outlives the click but ends with the view model.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.launch

class OrderClickAction(
  private val activity: MainActivity,
  private val order: Order,
  private val mode: Int,
) : () -> Unit {
  override fun invoke() {
    runForOrder()
  }

  fun runForOrder() {
    val viewModel: MainActivityViewModel = activity.viewModel()
    val orderId: String = order.orderId
    val viewModelScope = viewModel.viewModelScope
    viewModelScope.launch { SeltaRiaFilter(viewModel, orderId).invoke() }
  }
}
