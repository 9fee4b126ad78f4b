package app.manufacturerabout

import android.view.View
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import util.ViewUtils

/**
 * The four buttons of the parcels explanation: 0 next page, 1 previous page, 2 skip and 3 got it
 * (both close the screen).
 */
class TabClickListener(private val activity: ManufacturerAboutActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val pager = activity.binding?.aboutViewPager ?: return
        when (kind) {
            0 -> ViewUtils.showNextPage(pager)
            1 -> ViewUtils.showPreviousPage(pager)
            else -> activity.finish()
        }
    }
}
