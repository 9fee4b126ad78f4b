/*
 * Observer whose reaction depends on a type code. Codes 0 and 3 open a system chooser for the
 * emitted Intent with request code 123. Code 2 schedules the sharing-screen button swap. Code 1
 * and any unlisted code show or hide the session tracker over a binding view.
 */
package app.purchasesuccess

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class PurchaseSuccessObserver(private val fragment : PurchaseSuccessFragment, private val types : Int) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        when (types)
        {
            0 ->
            {
                this.fragment.startActivityForResult(Intent.createChooser(value as Intent, ""), 123)
            }
            1 ->
            {
                // The value must be a non-null Boolean. True shows the tracker over the sharing
                // view, and false hides it.
                if (value as Boolean) this.fragment.sessionTrackerLazy.value.showAt( this.fragment.sharingBinding!!.quinaryView )
                else this.fragment.sessionTrackerLazy.value.hide()
            }
            2 ->
            {
                // Only true schedules runnable code 4, 2000 ms later; false does nothing.
                if (value as Boolean) Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessRunnable(fragment, 4), 2000L)
            }
            3 ->
            {
                this.fragment.startActivityForResult(Intent.createChooser(value as Intent, ""), 123)
            }
            else ->
            {
                // Same show/hide as code 1, but anchored to the recommendation root.
                if (value as Boolean) this.fragment.sessionTrackerLazy.value.showAt( this.fragment.recommendationBinding!!.root )
                else this.fragment.sessionTrackerLazy.value.hide()
            }
        }
    }
}
