package app.invitation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CharityOrderStatusBinding as LoyaltyCardStatusDialogBinding

/**
 * [Function3] that inflates a [LoyaltyCardStatusDialogBinding] from a layout
 * inflater, optional parent, and attachment flag.
 */
object LoyaltyCardStatusInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LoyaltyCardStatusDialogBinding> {

    /**
     * It takes the same parameters as LoyaltyCardStatusDialogBinding.inflate, so this stateless
     * object can be passed wherever that three-argument function is expected.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LoyaltyCardStatusDialogBinding {
        return LoyaltyCardStatusDialogBinding.inflate(layoutInflater, container, attachToRoot)
    }
}
