/*
 * Forwards a view click to the fragment's view model: flag 0 records true as the e-mail choice,
 * and any other flag records false.
 */
package app.postpurchase.emailexplanation

import android.view.View
import callback.AnimationCallback
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment

class EmailExplanationClickListener(val fragment: EmailExplanationFragment, val flag: Int) : AnimationCallback<View> {
    override fun accept(v: View) {
        when (flag) {
            0 -> fragment.postPurchaseViewModel.onEmailChoiceSelected(true)
            else -> fragment.postPurchaseViewModel.onEmailChoiceSelected(false)
        }
    }
}
