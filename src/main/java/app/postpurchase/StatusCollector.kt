/*
 * Hands the activity's insets flow and a NegativeButtonUpdater's emit to collectFlow, so that
 * insets values set the negative button's bottom margin.
 */
package app.postpurchase

import app.activities.base.BaseActivity
import app.ui.binding.PostPurchaseExplanationBinding as LocationPickerBinding
import flows.DrawableResources

class StatusCollector(
    private val viewModel: BaseActivity,
    private val binding: LocationPickerBinding,
) {
    suspend fun collectStatus() {
        DrawableResources.collectFlow(viewModel.insetsFlow, NegativeButtonUpdater(binding)::emit)
    }
}
