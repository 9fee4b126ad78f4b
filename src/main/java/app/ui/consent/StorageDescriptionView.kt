/*
 * Layout that inflates a storage-description binding into itself and fills its body text from a
 * CartItemCount.
 */
package app.ui.consent

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StorageDescriptionBinding
import format.CoroutineLaunchers
import model.CartItemCount

class StorageDescriptionView(context: Context) : ConstraintLayout(context) {

    val binding: StorageDescriptionBinding

    init {
        binding = StorageDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(description: CartItemCount) {
        // Resolves textRes first, hands it with the colour and icon resources to buildText, and
        // applies the result to tvBody.
        CoroutineLaunchers.applyText(binding.tvBody, CoroutineLaunchers.buildText(
            description.colorRes,
            description.iconRes,
            context,
            context.getString(description.textRes)
        ))
    }
}
