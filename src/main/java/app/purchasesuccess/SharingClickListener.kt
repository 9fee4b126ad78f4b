/*
 * Click listener for the generated sharing buttons. A button tagged INSTAGRAM opens the fragment's
 * share dialog. Any other tag is passed to the view model as the chosen share target. Both
 * type-code branches behave identically.
 */
package app.purchasesuccess

import android.view.View
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import sharing.ShareTarget as SharingButtonTag

class SharingClickListener(private val fragment : PurchaseSuccessFragment, private  val clickTypes : Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (clickTypes)
        {
            1 ->
            {
                // A missing or foreign tag passes the safe-cast comparison, then fails the hard
                // cast in the else branch.
                if (v!!.tag as? SharingButtonTag == SharingButtonTag.INSTAGRAM) this.fragment.showShareDialog()
                else this.fragment.purchaseSuccessViewModel.onSharingButtonClicked(v.tag as SharingButtonTag)
            }
            else ->
            {
                if (v!!.tag as? SharingButtonTag == SharingButtonTag.INSTAGRAM) this.fragment.showShareDialog()
                else this.fragment.purchaseSuccessViewModel.onSharingButtonClicked(v.tag as SharingButtonTag)
            }
        }
    }
}
