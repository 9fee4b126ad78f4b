/*
 * Keeps the pay button in step with the card form: each emitted state enables the button only when
 * that state is valid, and replaces its click handler with one that holds the latest state. caseId
 * 0 attaches the zip-code variant of the submit click, and every other value attaches the plain
 * one.
 */
package app.checkout.ui

import androidx.lifecycle.Observer
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import util.setSafeClickListener

class CardStateObserver(
    val fragment: CheckoutFragment,
    val cardComponent: CardComponent,
    val shouldStoreDetails: Boolean,
    val caseId: Int
) : Observer<CardComponentState> {

    override fun onChanged(state: CardComponentState) {
        when (caseId) {
            0 -> {
                // Updates are skipped while the fragment has no view, and binding is dereferenced
                // only after this check.
                if (fragment.view != null) {
                    fragment.binding!!.btnPay.isEnabled = state.isValid
                    fragment.binding!!.btnPay.setSafeClickListener(
                        CardDetailsSubmitWithZipClick(
                            cardComponent, state, fragment, shouldStoreDetails
                        )
                    )
                }
            }
            else -> {
                if (fragment.view != null) {
                    fragment.binding!!.btnPay.isEnabled = state.isValid
                    fragment.binding!!.btnPay.setSafeClickListener(
                        CardDetailsSubmitClick(
                            cardComponent, state, fragment, shouldStoreDetails
                        )
                    )
                }
            }
        }
    }
}
