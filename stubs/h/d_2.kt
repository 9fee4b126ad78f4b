// Minified app click lambda (R8-merged, package h): kind 2 opens the rest of the item description.
package h

import android.view.View
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView

class d_2(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val module = target as DescriptionModuleView
                module.binding.description.maxLines = Int.MAX_VALUE
                module.binding.readMoreChevron.visibility = View.INVISIBLE
            }
        }
    }
}
