/*
 * Builds a small list item that shows one payment option icon, taken either from a drawable
 * resource or from an image URL.
 */
package app.checkout.overview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.app.tgtg.R
import util.ViewUtils

class PaymentOptionIconView : LinearLayout {
    private val icon: ImageView

    /**
     * Inflates the item layout into this LinearLayout and keeps its icon view. The other
     * constructors call this one first, so icon is set before they use it.
     */
    constructor(activity: FragmentActivity) : super(activity) {
        icon = View.inflate(
            activity,
            R.layout.payment_option_icon_list_item,
            this
        ).findViewById(R.id.icon)
    }

    constructor(activity: FragmentActivity, @DrawableRes iconResId: Int) : this(activity) {
        setIcon(iconResId)
    }

    constructor(activity: FragmentActivity, iconUrl: String?) : this(activity) {
        setIcon(iconUrl)
    }

    private fun setIcon(iconResId: Int) {
        icon.setImageResource(iconResId)
    }

    /**
     * A null URL leaves the icon as the layout defines it.
     */
    private fun setIcon(url: String?) {
        if (url != null) ViewUtils.loadImage(
            url,
            icon
        )
    }
}
