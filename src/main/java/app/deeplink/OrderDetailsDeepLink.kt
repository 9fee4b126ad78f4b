/*
 * Deep link for the "receipts/details" path that carries a non-null order id, which its action
 * passes to Navigator.openOrderDetails.
 */
package app.deeplink

import android.app.Activity
import app.navigation.Navigator
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailsDeepLink(val orderId: String) : DeepLink() {

    override val path: String
        get() = "receipts/details"

    override fun buildAction(): (Activity) -> Unit {
        return { activity ->
            Navigator.openOrderDetails(activity, orderId)
        }
    }
}
