package itemmodule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.tgtg.model.remote.item.response.Item

/**
 * Base of the item screen's modules (description, address, info, rating, nearby stores, packaging,
 * sold out): a frame holding the module's inflated layout and the item it shows.
 */
open class ItemModuleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The item last bound to this module; null until the screen has loaded one. */
    var item: Item? = null
}
