/*
 * Layout that shows one consent entry: it inflates a consent-service binding into itself and fills
 * each field from a CartLine with label-plus-value text. Optional values go through
 * getResourcePair, so a missing value resource gives that field null, while the privacy-policy
 * text is always built.
 */
package app.ui.consent

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConsentServiceBinding
import com.app.tgtg.R
import model.CartLine
import strings.StringJoinUtils

class ConsentServiceView(context: Context) : ConstraintLayout(context) {

    val binding: ConsentServiceBinding

    init {
        binding = ConsentServiceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Returns "<label> <value>", or null when there is no value resource
    fun getResourcePair(resId: Int, secondResId: Int?): String? {
        // The label is looked up only when the value resource exists; a null secondResId skips
        // both lookups.
        return if (secondResId != null) StringJoinUtils.join(context.getString(resId), " ", context.getString(secondResId)) else null
    }

    fun setContent(content: CartLine) {
        with(binding) {
            setSharingService(getResourcePair(R.string.trackingoptin_sharing_service, content.serviceRes))
            setAddress(getResourcePair(R.string.trackingoptin_sharing_purpose, content.purposeRes))
            // Unlike the other fields, this one skips getResourcePair: the label is always joined
            // with privacyPolicy, which is appended as it is rather than looked up as a resource.
            setPriceText(context.getString(R.string.trackingoptin_sharing_privacy_policy) + " " + content.privacyPolicy)
            setPickupTime(getResourcePair(R.string.trackingoptin_sharing_expiry, content.expiryRes))
            setItemName(getResourcePair(R.string.trackingoptin_sharing_name, content.nameRes))
            setQuantityText(getResourcePair(R.string.trackingoptin_sharing_provider, content.providerRes))
        }
    }
}
