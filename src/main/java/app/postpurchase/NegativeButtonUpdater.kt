/*
 * Sets the negative button's bottom margin from the bottom of each Margins value passed to emit.
 */
package app.postpurchase

import android.widget.Button
import app.activities.base.Margins
import app.ui.binding.PostPurchaseExplanationBinding as LocationPickerBinding
import util.ViewUtils

class NegativeButtonUpdater(
    private val binding: LocationPickerBinding,
) {
    suspend fun emit(value: Margins) {
        ViewUtils.applyBottomMargin(binding.btnNegative as Button, value.bottom)
    }
}
