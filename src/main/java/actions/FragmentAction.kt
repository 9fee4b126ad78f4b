package actions

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView

/** Click actions of fragments, chosen by [kind]: 7 = the profile's loyalty card banner shows the card in a dialog. */
class FragmentAction(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                val context = fragment.requireContext()
                val dialog = Dialog(context)
                val card = LoyaltyCardView(context)
                card.onCloseButtonClicked = { dialog.dismiss() }
                dialog.setContentView(card)
                dialog.show()
            }
        }
    }
}
