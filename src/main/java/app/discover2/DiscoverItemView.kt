/*
 * Abstract LinearLayout base for discover rows. A subclass sets itemContainer and then calls
 * fitWidthToScreen, which sets the container's layout width to the width that the shared
 * ScreenSizer calculates for the hosting activity. Adapters assign item, and a holder assigns
 * favoriteOnClickLister.
 */
package app.discover2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import app.identity.ScreenSizer
import app.parcel.DiscoverItem
import dagger.hilt.android.internal.managers.g_2

abstract class DiscoverItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        var cachedWidth = -1
        /**
         * A single ScreenSizer lives in the companion, so every instance shares it.
         */
        val screenSizer = ScreenSizer(28, 0)
    }

    var itemContainer: View? = null
    open var item: DiscoverItem? = null
    var favoriteOnClickLister: (() -> Any?)? = null

    open fun fitWidthToScreen() {
        // The result of g_2.b is cast to Activity. If it is not an Activity, the cast throws
        // ClassCastException.
        val activity = g_2.b(getContext()) as Activity
        val sizer = screenSizer
        val container = itemContainer
        val width = sizer.calculateWidth(activity)
        // itemContainer must be set before this call, or the !! throws. The layout params are
        // assigned back so the change is applied to the view.
        val layoutParams = container!!.layoutParams
        layoutParams.width = width
        container.layoutParams = layoutParams
    }
}
