package app.callbacks

import app.actions.AnimationCallback
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/** The flash sales list's heart taps; [kind] 0: the tapped flash sale's favourite is toggled (UiCallback kind 0). */
class SeltaRiaListClickHandler(private val kind: Int, private val activity: FlashSalesListActivity) : AnimationCallback {
    override fun onAction(value: Any?) {
        when (kind) {
            0 -> UiCallback(0, activity).accept(value as SeltaRiaItem)
        }
    }
}
