/*
 * Runs once before the next draw of the item details content and unregisters itself; text of 19 or
 * more lines has its visibility toggled and gets a touch listener.
 */
package app.itemdetails

import android.view.View
import android.view.ViewTreeObserver
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.customview.ExpandableTextView

class ExpandTextPreDrawListener(
    private val activity: ManufacturerItemDetailsActivity,
    private val textView: ExpandableTextView
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing first means this body runs only on the first pre-draw after registration; later
        // draws skip it.
        activity.binding.contentBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
        if (textView.lineCount >= 19) {
            textView.apply {
                visibility = View.GONE
                visibility = View.VISIBLE
                setOnTouchListener(SwitchTouchListener(0))
            }
        }

        return true
    }
}
