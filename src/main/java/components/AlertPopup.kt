package components

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.app.tgtg.R

/**
 * A one-button notice shown over the screen it is attached to: an optional error icon, a title,
 * an optional description and a button that closes it.
 */
class AlertPopup(private val activity: Activity) {
    private val root: View = LayoutInflater.from(activity).inflate(R.layout.alert_popup, null, false)
    private val popup = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
    private var anchor: View? = null

    /** Shows the error icon above the title. */
    var isShowErrorIcon: Boolean = false

    init {
        root.findViewById<Button>(R.id.btnAlertPopup).setOnClickListener { popup.dismiss() }
    }

    fun setTitle(@StringRes titleRes: Int) {
        root.findViewById<TextView>(R.id.tvAlertTitle).setText(titleRes)
    }

    fun setDescription(@StringRes descriptionRes: Int) {
        root.findViewById<TextView>(R.id.tvAlertDescription).apply {
            setText(descriptionRes)
            visibility = View.VISIBLE
        }
    }

    fun setButtonText(@StringRes textRes: Int) {
        root.findViewById<Button>(R.id.btnAlertPopup).setText(textRes)
    }

    /** The view whose window the popup covers. */
    fun attachTo(view: View) {
        anchor = view
    }

    /** Does nothing before attachTo or once the activity is finishing. */
    fun show() {
        val view = anchor ?: return
        if (activity.isFinishing) return
        root.findViewById<ImageView>(R.id.ivAlertIcon).visibility = if (isShowErrorIcon) View.VISIBLE else View.GONE
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    fun dismiss() {
        popup.dismiss()
    }
}
