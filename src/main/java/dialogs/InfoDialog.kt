package dialogs

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView

/**
 * An information dialog with an optional animation on top, a title, a message and one button
 * that closes it. Set the fields, then call show(); they are read once, inside show().
 */
class InfoDialog(private val activity: Activity) {
    var title: String? = null
    var message: String? = null
    /** A Lottie file from the app's assets, played in a loop above the text. */
    var animationFile: String? = null
    /** When set, the message is read as HTML and its links open on tap. */
    var linkifyMessage = false
    @StringRes
    private var positiveText: Int = android.R.string.ok

    fun setTitle(@StringRes titleRes: Int) {
        title = activity.getString(titleRes)
    }

    fun setPositiveButton(@StringRes textRes: Int) {
        positiveText = textRes
    }

    fun show(): AlertDialog {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }
        animationFile?.let { file ->
            val size = (120 * activity.resources.displayMetrics.density).toInt()
            content.addView(LottieAnimationView(activity).apply {
                setAnimation(file)
                repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                playAnimation()
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size))
        }
        val messageView = TextView(activity)
        val text = message
        if (linkifyMessage && text != null) {
            messageView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            messageView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            messageView.text = text
        }
        content.addView(messageView)
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(content)
            .setPositiveButton(positiveText) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
