/*
 * Inflates the loyalty welcome dialog's layout and pairs its root with the close icon, so that
 * callers get the icon as a field that can never be null.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.app.tgtg.R

/** The welcome dialog shown with the first loyalty stamp (layout loyalty_card_welcome_dialog). */
class LoyaltyCardWelcomeDialogBinding(val root: View, val ivDialogClose: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoyaltyCardWelcomeDialogBinding {
            val view = inflater.inflate(R.layout.loyalty_card_welcome_dialog, parent, attachToParent)
            // When the close icon is missing, this throws NullPointerException naming the resource
            // id, so a layout without it fails at inflation rather than at first use.
            val close = view.findViewById<ImageView>(R.id.ivDialogClose)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivDialogClose))
            return LoyaltyCardWelcomeDialogBinding(view, close)
        }
    }
}
