package androidx.core.app

import app.callbacks.Consumer2
import app.orderview.actions.RedeemListener
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.google.android.gms.tasks.OnFailureListener

/**
 * The app's merged order-screen action; `kind` picks it: 9 the charity sheet's redeem slider
 * reached its end, which redeems the shown order; 10 an order invitation's link could not be made,
 * which the order screen reports; 5 a flash sale tapped in the flash sales list opens it.
 */
class h_2(private val kind: Int, private val target: Any) : RedeemListener, OnFailureListener, Consumer2,
    com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    /** The captured screen the action belongs to. */
    val c: Any get() = target

    override fun redeem() {
        when (kind) {
            9 -> (target as CharityOrderActivity).viewModel.markCollected()
        }
    }

    /** 17: the browse map's marker taps go to its cluster manager. */
    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean = when (kind) {
        17 -> (target as com.app.tgtg.map.cluster.ClusterManagerAdapter).clusterManager.onMarkerClick(marker)
        else -> false
    }

    override fun onFailure(error: Exception) {
        when (kind) {
            10 -> (target as QuaraRioOrderViewModel).errorReporter.tryEmit(error)
        }
    }

    override fun accept(first: Any, second: Any) {
        when (kind) {
            5 -> (target as FlashSalesListActivity).openItem(first as SeltaRiaItem)
        }
    }
}
