/*
 * Transition listener for the move to the second recommendation scene. At the start it hands the
 * fragment's sharing service to the view model. It then fills the sharing layout with newly
 * created buttons, each recorded by the fragment and given a `SharingClickListener`. At the end it
 * runs the recommendation-button wiring on the UI thread.
 */
package app.purchasesuccess

import android.transition.Transition
import android.widget.LinearLayout
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class SharingTransitionListener(private val fragment : PurchaseSuccessFragment) : Transition.TransitionListener
{
    override fun onTransitionCancel(transition: Transition?) = Unit

    // If the fragment has no activity by then, the buttons are left unwired.
    override fun onTransitionEnd(transition: Transition?) = this.fragment.activity?.runOnUiThread(PurchaseSuccessRunnable(fragment, 5) ) ?: Unit

    override fun onTransitionPause(transition: Transition?) = Unit

    override fun onTransitionResume(transition: Transition?) = Unit

    override fun onTransitionStart(transition: Transition?)
    {
        val sharingLayout = this.fragment.recommendationBinding!!.root.findViewById<LinearLayout>(R.id.sharingLayout)

        val service = this.fragment.sharingService
        // Must precede any Instagram share, since `shareToInstagramSuspend` requires this service
        // to be set.
        this.fragment.purchaseSuccessViewModel.sharingService = service

        service.createButtons().forEach { button ->
            sharingLayout.addView(button)
            this.fragment.sharingButtons.add(button)
            // Type 1 is passed, though both of the listener's branches act the same.
            button.setOnClickListener(SharingClickListener(fragment, 1))
        }
    }
}
