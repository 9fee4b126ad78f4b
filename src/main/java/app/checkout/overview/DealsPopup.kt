package app.checkout.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.app.tgtg.R

/**
 * A small explanation bubble (title and text) shown under an info icon. [offsetX] moves it
 * sideways from the icon; a tap outside closes it.
 */
class DealsPopup(
    private val inflater: LayoutInflater,
    private val title: String,
    private val text: String,
    private val offsetX: Int
) {
    fun show(anchor: View) {
        val view = inflater.inflate(R.layout.deals_popup, null)
        view.findViewById<TextView>(R.id.dealsPopupTitle).text = title
        view.findViewById<TextView>(R.id.dealsPopupText).text = text
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        view.setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor, offsetX, 0)
    }
}
