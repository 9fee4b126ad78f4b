/*
 * Applies window-inset margins to the manufacturer details screen. Invoking it with a Margins
 * builds a new instance holding those margins and runs update, which moves the back, share and
 * title views down by topDelta and gives the motion layout bottomDelta.
 */
package app.itemdetails

import app.activities.base.Margins
import app.util.updateMargins
import app.view.applyBottomInset
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

class ManufacturerBindingUpdate(private val activity: ManufacturerItemDetailsActivity, private val data: Margins) : suspend (Margins) -> Unit {
    /** The collector's form ([ManufacturerDetailsCollector]): applies each margins it is handed; the continuation is unused. */
    constructor(activity: ManufacturerItemDetailsActivity, continuation: Nothing?) : this(activity, Margins(0, 0, null))

    /**
     * A fresh instance is made per call, so the instance that is invoked never applies its own
     * data; its zero margins only matter if update is called on it directly.
     */
    override suspend fun invoke(margins: Margins) = ManufacturerBindingUpdate(activity, margins).update()

    fun update() {
        val dataBinding = activity.binding
        dataBinding.ibBackContainerMnu.updateMargins(top = data.topDelta)
        dataBinding.ibShareContainerMnu.updateMargins(top = data.topDelta)
        dataBinding.itemNameTopTvMnu.updateMargins(top = data.topDelta)
        dataBinding.motionLayoutMnu.applyBottomInset(data.bottomDelta)
    }
}
