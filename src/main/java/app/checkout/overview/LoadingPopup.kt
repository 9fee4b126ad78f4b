package app.checkout.overview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/**
 * Full-screen, non-focusable overlay that shows the loading animation. isShowing reports the flag
 * kept by showAt, hide and dismiss, not the state PopupWindow tracks itself.
 */
class LoadingPopup(val context: Context?) : PopupWindow(context) {
    var isShowingFlag = false  // Track showing state manually
    val loadingView: TGTGLoadingView

    init {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.loading_modal_view, null)

        loadingView = contentView.findViewById(R.id.loadingAnimation)

        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false
        // Touches outside do not dismiss the popup. Only hide() closes it.
        isOutsideTouchable = false
        elevation = 20f
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun isShowing(): Boolean {
        return isShowingFlag
    }

    /** A dismissed overlay no longer counts as showing, so dismissing it again does nothing. */
    override fun dismiss() {
        super.dismiss()
        isShowingFlag = false
    }

    fun showAt(anchor: View?) {
        // Prevent null anchor
        if (anchor == null || anchor.context == null || ((anchor.context is Activity) && (anchor.context as Activity).isFinishing)) return
        // showAtLocation needs an attached window token, so it is never called before the anchor
        // is attached.
        if (anchor.windowToken == null || context == null) return

        showAtLocation(anchor, Gravity.CENTER, 0, 0)
        loadingView.visibility = View.VISIBLE
        // Set only after showAtLocation returns, so a failed show leaves the flag false.
        isShowingFlag = true
    }

    /** Shows the overlay over [anchor]'s window; the same as [showAt]. */
    fun show(anchor: View?) = showAt(anchor)

    fun hide() {
        dismiss()
        isShowingFlag = false
    }
}
