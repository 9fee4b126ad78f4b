package app.buckets

import android.os.Bundle
import app.checkout.ui.CheckoutFragment

/** What the Discover buckets hold right now, as the main screen's banners ask it. */
object BucketFactory {
    /** Discover shows a bucket of manufacturer items: the manufacturer banner may show over it. */
    @JvmStatic
    var isManufacturerBucket: Boolean = false

    /**
     * The payment sheet for a payment that was interrupted while the user was on a provider's page,
     * with the arguments the checkout sheet gives it. [savedItemId] (the screen's own item) wins over
     * the stored [itemId] when present.
     */
    @JvmStatic
    fun create(
        selectedPaymentMethods: String?,
        returnUrl: String?,
        isDonation: Boolean,
        itemId: String,
        hasBeenRedirected: Boolean,
        savedItemId: String?,
    ): CheckoutFragment {
        val args = Bundle()
        args.putString("selectedPaymentMethods", selectedPaymentMethods)
        args.putString("returnUrl", returnUrl)
        args.putBoolean("isDonation", isDonation)
        args.putString("itemId", savedItemId ?: itemId)
        args.putBoolean("hasBeenRedirected", hasBeenRedirected)
        val fragment = CheckoutFragment()
        fragment.arguments = args
        return fragment
    }
}
