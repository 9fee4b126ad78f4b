/*
 * Deep link for the "campaign/code" path; its action opens the add-voucher screen with the carried
 * code.
 */
package app.deeplink

import android.app.Activity
import app.navigation.Navigator
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddVoucherDeepLink(val code: String) : DeepLink() {

    override val path: String
        get() = "campaign/code"

    override fun buildAction(): (Activity) -> Unit = { activity ->
        Navigator.openAddVoucher(activity, code)
    }
}
