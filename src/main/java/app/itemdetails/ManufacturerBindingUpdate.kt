package app.itemdetails

import app.activities.base.Margins
import app.util.updateMargins
import app.view.applyBottomInset
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

class ManufacturerBindingUpdate(private val activity: ManufacturerItemDetailsActivity, private val data: Margins) {
    fun update() {
        val dataBinding = activity.binding
        // The same top inset is applied to the back, share and title views so they stay level.
        dataBinding.ibBackContainerMnu.updateMargins(top = data.topDelta)
        dataBinding.ibShareContainerMnu.updateMargins(top = data.topDelta)
        dataBinding.itemNameTopTvMnu.updateMargins(top = data.topDelta)
        // The bottom inset is applied only to the motion layout.
        dataBinding.motionLayoutMnu.applyBottomInset(data.bottomDelta)
    }
}
